/*
 * Gson maps the JSON keys "id" and "commentAppeal" onto a category id and an optional comment.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

data class AppealCategory(
    @SerializedName("id")
    val id: String,
    @SerializedName("commentAppeal")
    val commentAppeal: String?
)
