/*
 * Gson-mapped child entry of a candidate profile: the name parts, the birth certificate's act
 * number, the registry office as a ZagsInfoDTO or free text, and the dates as milliseconds (read
 * as Dates through ChildProfileDTOKt).
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.SerializedName

class ChildProfileDTO {
    @SerializedName("id") var id: String? = null
    @SerializedName("lastName") var lastName: String? = null
    @SerializedName("firstName") var firstName: String? = null
    @SerializedName("middleName") var middleName: String? = null
    @SerializedName("birthday") var birthdayLong: Long? = null
    @SerializedName("actNumber") var actNumber: String? = null
    @SerializedName("dateCertificate") var dateCertificateLong: Long? = null
    @SerializedName("zags") var zags: ZagsInfoDTO? = null
    @SerializedName("certificateAuthority") var certificateAuthority: String? = null
}
