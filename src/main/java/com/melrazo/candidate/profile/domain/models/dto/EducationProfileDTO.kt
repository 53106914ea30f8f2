/*
 * Gson-mapped model of one education record in a candidate profile. Every field is nullable and
 * mutable, and the diploma date arrives as a raw number that the diplomaDate extension turns into
 * a Date.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.domain.models.dto.EducationLevelDTO
import com.melrazo.core.domain.models.dto.OksoDTO

class EducationProfileDTO {
    @SerializedName("id") var id: String? = null
    @SerializedName("instituteName") var instituteName: String? = null
    @SerializedName("faculty") var faculty: String? = null
    /**
     * Filled from the JSON key "educationLevel".
     */
    @SerializedName("educationLevel") var level: EducationLevelDTO? = null
    @SerializedName("academicDegree") var academicDegree: AcademicDegreeType? = null
    @SerializedName("okso") var okso: OksoDTO? = null
    @SerializedName("qualification") var qualification: String? = null
    /**
     * The JSON key is "specialty", while the property is spelled speciality.
     */
    @SerializedName("specialty") var speciality: String? = null
    @SerializedName("graduateYear") var graduateYear: Int? = null
    @SerializedName("diplomaSeries") var diplomaSeries: String? = null
    @SerializedName("diplomaNum") var diplomaNum: String? = null
    /**
     * Milliseconds since the epoch; null means no diploma date, and diplomaDate reads and writes
     * through this field.
     */
    @SerializedName("diplomaDate") var diplomaDateLong: Long? = null
    @SerializedName("diplomaName") var diplomaName: String? = null
}
