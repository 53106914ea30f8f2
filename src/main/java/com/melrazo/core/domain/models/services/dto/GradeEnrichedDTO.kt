/*
 * Gson-mapped grade record shaped like GradeDTO, but its criteria lists hold CriteriaEnrichedDTO
 * items and its name and isVisible are non-null.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class GradeEnrichedDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("grade")
    val grade: Double?,
    @SerializedName("count")
    val count: String,
    @SerializedName("isUseGrade")
    val isUseGrade: Boolean?,
    @SerializedName("ratedCriteria")
    val ratedCriteria: List<CriteriaEnrichedDTO>,
    @SerializedName("unratedCriteria")
    val unratedCriteria: List<CriteriaEnrichedDTO>,
    @SerializedName("isVisible")
    val isVisible: Boolean
)
