/*
 * Plain data for one rating criterion: its category and sort position.
 */
package com.melrazo.services.domain.models.rating

data class RatingCriteria(
    val name: String,
    val code: String,
    val isUseGrade: Boolean?,
    val sortId: Int,
    val categoryId: String,
    val count: String?
    )
