/*
 * Keeps the current rating and the block states built from it in two state flows, and turns the
 * edited block states back into grade DTOs. refreshWith publishes a rating and builds one block
 * state per rating edit. createGradeDTO reads those block states and collects each parent
 * category's grades and its criteria's current grades. Before any refresh, createGradeDTO returns
 * an empty list.
 */
package com.melrazo.services.domain.models.rating

import com.melrazo.core.domain.models.services.dto.CriteriaDTO
import com.melrazo.core.domain.models.services.dto.GradeDTO
import com.melrazo.core.domain.models.services.dto.RatingDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * RatingBlockModel manage grades  states
 *
 */
class RatingBlockModel {

    private val _ratingDTOState = MutableStateFlow<RatingDTO?>(null)
    private val _ratingBlockStatesFlow = MutableStateFlow<List<RatingBlockState>>(emptyList())
    val ratingDTOState: StateFlow<RatingDTO?> get() = _ratingDTOState.asStateFlow()
    val ratingBlockStates: StateFlow<List<RatingBlockState>> get() = _ratingBlockStatesFlow.asStateFlow()

    /**
     * Publishes the given rating and rebuilds the block states from its rating edits
     */
    suspend fun refreshWith(
        ratingDTO: RatingDTO?,
        criteriaMaxGrade: Double,
        blockMaxGrade: Double
    ) {
        // The rating is emitted before the block list is rebuilt, so collectors may briefly see
        // the new rating next to the previous blocks.
        _ratingDTOState.emit(ratingDTO)
        val ratingEdit = ratingDTO?.ratingEdit
        val list: List<RatingBlockState> =
            if (ratingDTO == null || ratingEdit == null) {
                emptyList()
            } else {
                ratingEdit.mapIndexed { index, gradeEnrichedDTO ->
                    val name = when (index) {
                        0 -> ratingDTO.educationalCompanyName
                        1 -> ratingDTO.educationalProgramName
                        else -> null
                    }
                    gradeEnrichedDTO.toRatingBlockState(
                        criteriaMaxGrade = criteriaMaxGrade,
                        blockName = name,
                        blockMaxGrade = blockMaxGrade
                    )
                }
            }
        _ratingBlockStatesFlow.emit(list)
    }

    /**
     * Produces GradeDTO list at now rating edit state.
     * Categories are all returned
     */
    suspend fun createGradeDTO(): List<GradeDTO> {
        val gradesDTO = mutableListOf<GradeDTO>()
        // Works on a snapshot of the current block list; each block adds one GradeDTO per parent
        // category state, in list order.
        _ratingBlockStatesFlow.value.forEach { ratingBlockState ->
            ratingBlockState.ratingParentCategoryStates.forEach { ratingParentCategoryState ->
                val category = ratingParentCategoryState.ratingParentCategory
                // Takes the first list the grades flow yields, suspending until one is available.
                val grades = ratingParentCategoryState.gradesFlow.first()
                // Grades whose isUse is true or null take part, and a missing grade counts as
                // zero: grades 4.0, null and 5.0 (isUse false) give (4.0 + 0.0) / 2 = 2.0.
                val usedGrades = grades
                    .filter { it.isUse != false }
                    .map { it.grade ?: 0.0 }
                // An empty list would average to NaN, so it becomes 0.0 instead.
                val cumulatedGrade = if (usedGrades.isEmpty()) 0.0 else usedGrades.average()

                // Uses the same isUse filter as the average, so count equals the number of
                // averaged grades.
                val count = grades.count { it.isUse != false }
                val ratedCriteria =
                    ratingParentCategoryState.ratingCategoryStates.flatMap { ratingCategoryState ->
                        ratingCategoryState.ratingCriteriaStates.map { ratingCriteriaState ->
                            val ratingCriteria = ratingCriteriaState.ratingCriteria
                            // Rated criteria take the current value of each criterion's grade
                            // flow, that is the edited grade; all other fields come from the
                            // stored criterion.
                            CriteriaDTO(
                                code = ratingCriteria.code,
                                name = ratingCriteria.name,
                                grade = ratingCriteriaState.gradeFlow.value,
                                isUseGrade = ratingCriteria.isUseGrade,
                                count = ratingCriteria.count,
                                categoryId = ratingCriteria.categoryId,
                                sortId = ratingCriteria.sortId
                            )
                        }
                    }
                // Unrated criteria are copied unchanged from the parent category and keep their
                // original grades.
                val unratedCriteria: List<CriteriaDTO> =
                    category.unratedCriteria.map { criteriaEnrichedDTO ->
                        CriteriaDTO(
                            code = criteriaEnrichedDTO.code,
                            name = criteriaEnrichedDTO.name,
                            grade = criteriaEnrichedDTO.grade,
                            isUseGrade = criteriaEnrichedDTO.isUseGrade,
                            count = criteriaEnrichedDTO.count,
                            categoryId = criteriaEnrichedDTO.categoryId,
                            sortId = criteriaEnrichedDTO.sortId
                        )
                    }

                // The category grade is the average computed above, not a value derived from the
                // criteria grades.
                val gradeDto = GradeDTO(
                    code = category.code,
                    name = category.name,
                    grade = cumulatedGrade,
                    count = count.toString(),
                    isUseGrade = category.isUseGrade,
                    ratedCriteria = ratedCriteria,
                    unratedCriteria = unratedCriteria,
                    isVisible = category.isVisible
                )
                gradesDTO.add(gradeDto)
            }
        }
        return gradesDTO
    }
}
