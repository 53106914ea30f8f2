/*
 * Keeps one criterion's current grade in a state flow and exposes it paired with the maximum grade
 * and the criterion's use flag. A category combines these streams, and grades change through
 * setGrade.
 */
package com.melrazo.services.domain.models.rating

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class RatingCriteriaState(
    val ratingCriteria: RatingCriteria,
    grade: Double?,
    val maxGrade: Double
    ) {
    val gradeFlow: MutableStateFlow<Double?> = MutableStateFlow(grade)
    /**
     * A state flow skips a value equal to the current one, so setting the same grade again emits
     * nothing new here.
     */
    val gradeWithUseFlow: Flow<RatingWithUseFlag> get() =
        gradeFlow
            .asStateFlow()
            .map {
                RatingWithUseFlag(
                    grade = it,
                    maxGrade = maxGrade,
                    isUse = ratingCriteria.isUseGrade
                    )
            }

    suspend fun setGrade(grade: Double?) {
        gradeFlow.emit(grade)
    }
}
