/*
 * Gson-mapped grade record with an optional numeric grade, a count held as a string, and separate
 * rated and unrated criteria lists.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

/**
 * Only name, grade, isUseGrade and isVisible are nullable; code, count and both criteria lists are
 * declared non-null.
 */
data class GradeDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("grade")
    val grade: Double?,
    @SerializedName("count")
    val count: String,
    @SerializedName("isUseGrade")
    val isUseGrade: Boolean?,
    @SerializedName("ratedCriteria")
    val ratedCriteria: List<CriteriaDTO>,
    @SerializedName("unratedCriteria")
    val unratedCriteria: List<CriteriaDTO>,
    @SerializedName("isVisible")
    val isVisible: Boolean?
)
