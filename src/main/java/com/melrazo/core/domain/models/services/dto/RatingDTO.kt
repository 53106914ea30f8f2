/*
 * Gson-mapped rating payload with enriched grades to view, an optional edit list, an editable
 * flag, and educational company and program names.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class RatingDTO(
    @SerializedName("ratingView")
    val ratingView: List<GradeEnrichedDTO>,
    @SerializedName("ratingEdit")
    val ratingEdit: List<GradeEnrichedDTO>?,
    @SerializedName("isRatingEditable")
    val isRatingEditable: Boolean,
    @SerializedName("educationalCompanyName")
    val educationalCompanyName: String,
    @SerializedName("educationalProgramName")
    val educationalProgramName: String
)
