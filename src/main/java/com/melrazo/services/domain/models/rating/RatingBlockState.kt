/*
 * Merges every parent category's grade flow into one list, then averages those grades and rescales
 * the result from the criteria scale to the block's scale.
 */
package com.melrazo.services.domain.models.rating

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class RatingBlockState(
    val ratingBlock: RatingBlock,
    val ratingParentCategoryStates: List<RatingParentCategoryState>,
) {
    val gradesFlow: Flow<List<RatingWithUseFlag>> get() = combine(
        flows = ratingParentCategoryStates.map { it.gradesFlow }
    ) { list -> list.flatMap { it } }

    val averageGradeFlow: Flow<Double> get() = gradesFlow.map {
        // A null isUse keeps a grade, and a null grade counts as 0.0. Grades 4 and null, criteria
        // max 5 and block max 10 give 2/5*10 = 4.0.
        it.filter { it.isUse != false }.map { it.grade ?: 0.0}.let { nullableGradeList ->
            if (nullableGradeList.isEmpty()) 0.0
            else nullableGradeList.average() / ratingBlock.criteriaMaxGrade * ratingBlock.maxGrade
        }
    }
}
