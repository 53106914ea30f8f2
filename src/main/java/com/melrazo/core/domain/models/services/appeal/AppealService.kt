/*
 * Gson maps a service id and an optional appeal comment from the keys shown.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

data class AppealService(
    @SerializedName("id")
    val id: String,
    @SerializedName("commentAppeal")
    val commentAppeal: String?
)
