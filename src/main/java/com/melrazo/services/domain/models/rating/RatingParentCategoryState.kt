/*
 * Pairs a parent category with its child category states and merges their grade flows into one
 * list.
 */
package com.melrazo.services.domain.models.rating

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class RatingParentCategoryState(
    val ratingParentCategory: RatingParentCategory,
    val ratingCategoryStates: List<RatingCategoryState>
) {
    /**
     * A new combined flow is built on every read; it emits only once every child flow has emitted,
     * joining the grades in child order.
     */
    val gradesFlow: Flow<List<RatingWithUseFlag>> get() = combine(
        ratingCategoryStates.map { ratingCategoryState -> ratingCategoryState.gradesFlow }
    ) { ratingCategoriesWithUseFlag ->
        ratingCategoriesWithUseFlag.flatten()
    }
}
