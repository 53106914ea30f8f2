/*
 * Converts one enriched grade into a block state. Its rated criteria are grouped into categories,
 * and each criterion is paired with its grade and the criteria maximum. The block wraps a single
 * parent category, which also keeps the unrated criteria.
 */
@file:JvmName("RatingBlockModelKt")

package com.melrazo.services.domain.models.rating

import com.melrazo.core.domain.models.services.dto.CriteriaEnrichedDTO
import com.melrazo.core.domain.models.services.dto.GradeEnrichedDTO

fun GradeEnrichedDTO.toRatingBlockState(
    blockName: String?,
    criteriaMaxGrade: Double,
    blockMaxGrade: Double
): RatingBlockState {
    val criteriaGroup = ratedCriteria.sortedCriteriaGroup()
    val category = RatingParentCategory(this.code, this.name, this.isUseGrade, this.isVisible, this.unratedCriteria)
    val block = RatingBlock(blockName, blockMaxGrade, criteriaMaxGrade)
    // criteriaMaxGrade reaches every criterion state, while blockMaxGrade is only stored on the
    // RatingBlock.
    val categoryStates = criteriaGroup.map { it.toRatingParentCategoryState(criteriaMaxGrade) }
    // Every block holds exactly one parent category state, built from this grade's own code, name,
    // flags and unrated criteria.
    return RatingBlockState(block, listOf(RatingParentCategoryState(category, categoryStates)))

}

private fun Pair<RatingCategory, List<Pair<RatingCriteria, Double?>>>.toRatingParentCategoryState(
    criteriaMaxGrade: Double
) = RatingCategoryState(
    ratingCategory = first,
    ratingCriteriaStates = second.map { it.toRatingCriteriaState(criteriaMaxGrade) })

private fun Pair<RatingCriteria, Double?>.toRatingCriteriaState(criteriaMaxGrade: Double) =
    RatingCriteriaState(
        first,
        second,
        criteriaMaxGrade
    )

/**
 * Groups criteria by category; categories and the criteria inside each are sorted by sortId.
 */
private fun List<CriteriaEnrichedDTO>.sortedCriteriaGroup():
        List<Pair<RatingCategory, List<Pair<RatingCriteria, Double?>>>> {

    // Grouping by categoryId keeps first-seen order, and a group exists only once a criterion is
    // added, so first() below never meets an empty list.
    val map = LinkedHashMap<String, MutableList<CriteriaEnrichedDTO>>()
    for (element in this) {
        val key = element.categoryId
        val list = map.getOrPut(key) { mutableListOf() }
        list.add(element)
    }
    val idRatingCategoryMapCriteria = mutableMapOf<RatingCategory, List<CriteriaEnrichedDTO>>()
    for (element in map.entries) {
        // Category name and sortId come from the first criterion in each group; differing values
        // in later criteria are ignored.
        val categoryId = element.value.first().categoryId
        val categoryName = element.value.first().categoryName
        val categorySortId = element.value.first().categorySortId
        idRatingCategoryMapCriteria[RatingCategory(categoryId, categoryName, categorySortId)] =
            element.value
    }
    // Both sorts are stable. For example, criteria A(x, sortId 2), B(y) and C(x, sortId 1) become
    // x:[C, A] and y:[B], and categories with equal sortId keep their grouping order.
    return idRatingCategoryMapCriteria
        .mapValues { (_, value) ->
            value
                .map { RatingCriteria(
                    name = it.name,
                    code = it.code,
                    isUseGrade = it.isUseGrade,
                    sortId = it.sortId,
                    categoryId = it.categoryId,
                    count = it.count) to it.grade }
                .sortedBy { it.first.sortId }
        }
        .toList()
        .sortedBy { it.first.sortId }
}
