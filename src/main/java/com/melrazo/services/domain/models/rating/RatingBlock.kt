/*
 * Immutable block header: an optional name plus the block's and each criterion's maximum grade.
 */
package com.melrazo.services.domain.models.rating

data class RatingBlock(
    val name: String?,
    val maxGrade: Double,
    val criteriaMaxGrade: Double,
)
