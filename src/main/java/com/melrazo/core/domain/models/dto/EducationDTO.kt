/*
 * Holds one education record as Gson reads it from JSON: level, diploma details, degree, diploma
 * inspection result and moderation state. Most text fields are StringModerableAttr wrappers, and
 * the extension properties in EducationDTOKt expose them as String?, the level as
 * EducationLevelType and the diploma date as Date.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.DiplomaInspectionType
import com.melrazo.core.data.network.request.StringModerableAttr

class EducationDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("educationLevel")
    var educationLevel: EducationLevelDTO? = null

    @SerializedName("diplomaNameAttr")
    var diplomaNameAttr: StringModerableAttr? = null

    @SerializedName("diplomaLastName")
    var diplomaLastName: String? = null

    /**
     * Kept as the raw Long under the "diplomaDate" key; the diplomaDate extension converts it to
     * and from java.util.Date as epoch milliseconds.
     */
    @SerializedName("diplomaDate")
    var diplomaDateLong: Long? = null

    @SerializedName("graduateYear")
    var graduateYear: Int? = null

    @SerializedName("diplomaSeriesAttr")
    var diplomaSeriesAttr: StringModerableAttr? = null

    @SerializedName("diplomaNumAttr")
    var diplomaNumAttr: StringModerableAttr? = null

    @SerializedName("instituteAttr")
    var instituteAttr: StringModerableAttr? = null

    @SerializedName("facultyAttr")
    var facultyAttr: StringModerableAttr? = null

    @SerializedName("qualificationAttr")
    var qualificationAttr: StringModerableAttr? = null

    @SerializedName("specialityAttr")
    var specialityAttr: StringModerableAttr? = null

    @SerializedName("academicDegree")
    var academicDegree: AcademicDegreeType? = null

    @SerializedName("diplomaInspection")
    var diplomaInspection: DiplomaInspectionType? = null

    @SerializedName("diplomaInspectionErrorDesc")
    var diplomaInspectionErrorDesc: String? = null

    /**
     * From here on most properties have private setters: Gson still fills them through the backing
     * field by reflection, but other Kotlin code can only read them.
     */
    @SerializedName("changeTime")
    var changeTime: Long? = null
        private set

    @SerializedName("deleted")
    var deleted: Boolean = false
        private set

    @SerializedName("moderated")
    var moderated: Boolean = false

    /**
     * Typed Any?, so Gson fills it with whatever generic value the JSON holds, such as a String, a
     * Double or a map.
     */
    @SerializedName("moderationStatus")
    var moderationStatus: Any? = null
        private set

    @SerializedName("moderationTime")
    var moderationTime: Long? = null
        private set

    @SerializedName("rejectionReason")
    var rejectionReason: String? = null
        private set

    @SerializedName("rejectionReasonMap")
    var rejectionReasonMap: Any? = null
        private set

    @SerializedName("moderationComment")
    var moderationComment: String? = null
        private set
}
