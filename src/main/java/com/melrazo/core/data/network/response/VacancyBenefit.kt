/*
 * A named vacancy benefit dictionary entry that defaults to not deleted and carries a fixed
 * default className string.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class VacancyBenefit(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("deleted") val deleted: Boolean = false,
    @SerializedName("className") val className: String = "com.bft.rusjob.backend.rest.model.dict.VacancyBenefit"
)
