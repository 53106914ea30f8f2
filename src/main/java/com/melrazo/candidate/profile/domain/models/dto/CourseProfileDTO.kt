/*
 * Gson-mapped course entry of a candidate profile: its name, organization and graduation year,
 * each null when absent.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.SerializedName

class CourseProfileDTO {
    @SerializedName("id") var id: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("organization") var organization: String? = null
    @SerializedName("graduateYear") var graduateYear: Int? = null
}
