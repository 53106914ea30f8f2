/*
 * Holds an education level entry from JSON with all fields nullable; its code is what
 * EducationDTO.level maps to an EducationLevelType, falling back to UNSPECIFIED.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName

class EducationLevelDTO {
    @SerializedName("active")
    var active: Boolean? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("onCvForm")
    var onCvForm: Boolean? = null

    @SerializedName("onMinorForm")
    var onMinorForm: Boolean? = null

    @SerializedName("onVacancyForm")
    var onVacancyForm: Boolean? = null

    @SerializedName("weight")
    var weight: Int? = null

}
