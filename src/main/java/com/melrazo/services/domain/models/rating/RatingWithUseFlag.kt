/*
 * Pairs a nullable grade with its maximum and a nullable use flag.
 */
package com.melrazo.services.domain.models.rating

data class RatingWithUseFlag(
    val grade: Double?,
    val maxGrade: Double,
    val isUse: Boolean?
)
