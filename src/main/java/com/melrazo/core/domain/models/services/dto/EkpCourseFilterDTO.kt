/*
 * Mutable course search filter that callers fill before Gson serializes it. Gson leaves out null
 * properties by default, so a criterion left unset is not sent. The list criteria accept several
 * codes at once.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

class EkpCourseFilterDTO {
    @SerializedName("categories")
    var categories: List<String>? = null

    @SerializedName("cityRegionCode")
    var cityRegionCode: String? = null

    /**
     * Paging fields have non-null defaults, so they are always serialized. Paging starts at 0,
     * with pageSize 100.
     */
    @SerializedName("currentPage")
    var currentPage: Int = 0

    @SerializedName("educationForms")
    var educationForms: List<String>? = null

    @SerializedName("highRating")
    var highRating: Boolean? = null

    @SerializedName("professionalSphereCode")
    var professionalSphereCode: List<String>? = null

    @SerializedName("requiredEducation")
    var requiredEducation: List<String?>? = null

    @SerializedName("stateRegionCode")
    var stateRegionCode: String? = null

    @SerializedName("updated")
    var updated: String? = null

    @SerializedName("maxResults")
    var maxResults: Int = 1000000000

    @SerializedName("pageSize")
    var pageSize: Int = 100
}
