/*
 * Gson-mapped model of one job entry in a candidate profile; both dates arrive as numbers and get
 * Date views in an extension file.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.SerializedName

class WorkExperienceProfileDTO {
    @SerializedName("id") var id: String? = null
    @SerializedName("companyName") var companyName: String? = null
    @SerializedName("position") var position: String? = null
    /**
     * Both date fields are milliseconds since the epoch; null means the date was not given.
     */
    @SerializedName("dateFrom") var dateFromLong: Long? = null
    @SerializedName("dateTo") var dateToLong: Long? = null
    @SerializedName("achievements") var achievements: String? = null
    @SerializedName("demands") var demands: String? = null
}
