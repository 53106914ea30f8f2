/*
 * Holds a rating category with its criterion states and merges their grade streams into a single
 * stream of grade arrays.
 */
package com.melrazo.services.domain.models.rating

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class RatingCategoryState(
    val ratingCategory: RatingCategory,
    val ratingCriteriaStates: List<RatingCriteriaState>
) {
    /**
     * Builds a new combined flow on each access; it emits only once every criterion has produced a
     * value, in list order.
     */
    val gradesFlow: Flow<Array<RatingWithUseFlag>>
        get() {
            val gradesFlow = ratingCriteriaStates.map { it.gradeWithUseFlow }.toTypedArray()
            return combine(*gradesFlow) {
                it
            }
        }
}
