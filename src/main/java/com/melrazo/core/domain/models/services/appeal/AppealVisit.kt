/*
 * Gson maps a visit id and an optional appeal comment, which may be null.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

data class AppealVisit(
    @SerializedName("id")
    val id: String,
    @SerializedName("commentAppeal")
    val commentAppeal: String?
)
