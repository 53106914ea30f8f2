/*
 * Gson-mapped registry office (ZAGS) record as the registry lookup returns it; the start and end
 * dates are milliseconds, read as Dates through ZagsInfoDTOKt.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.SerializedName

class ZagsInfoDTO {
    @SerializedName("id") var id: String? = null
    @SerializedName("version") var version: Long = 0
    @SerializedName("deleted") var deleted: Boolean = false
    @SerializedName("code") var code: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("address") var address: String? = null
    @SerializedName("startDate") var startDateLong: Long? = null
    @SerializedName("endDate") var endDateLong: Long? = null
    @SerializedName("eliminated") var eliminated: Boolean = false
}
