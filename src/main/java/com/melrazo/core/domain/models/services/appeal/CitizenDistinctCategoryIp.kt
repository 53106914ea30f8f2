/*
 * Gson maps a category record: id and name are declared non-null, while status, confirmationMethod
 * and ipra are nullable strings that may be missing from the JSON.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName

data class CitizenDistinctCategoryIp(

    @SerializedName("id")
    val id: String,
    @SerializedName("citizenDistinctCategoryName")
    val citizenDistinctCategoryName: String,

    @SerializedName("status")
    val status: String?,
    @SerializedName("confirmationMethod")
    val confirmationMethod: String?,
    @SerializedName("ipra")
    val ipra: String?

)
