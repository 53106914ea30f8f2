/*
 * Provides two reusable composable lambdas for the education-program rating screen: a divider row
 * for lazy lists, and a preview that feeds RatingEducationProgramView a hand-built list of rating
 * states. The preview data nests four levels: block state, then parent-category state, then
 * category state, then criteria state. This matches the shape the view receives for layout. Both
 * lambdas are top-level vals, so each is created once and shared by every caller. The preview's
 * rate callback is remembered, so recomposition does not hand the view a new function.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melrazo.services.domain.models.rating.RatingBlock
import com.melrazo.services.domain.models.rating.RatingBlockState
import com.melrazo.services.domain.models.rating.RatingCategory
import com.melrazo.services.domain.models.rating.RatingCategoryState
import com.melrazo.services.domain.models.rating.RatingCriteria
import com.melrazo.services.domain.models.rating.RatingCriteriaState
import com.melrazo.services.domain.models.rating.RatingParentCategory
import com.melrazo.services.domain.models.rating.RatingParentCategoryState

/**
 * The LazyItemScope receiver lets this lambda be passed directly as the content of a lazy-list
 * item. Because it is a top-level val, every separator row reuses this one instance instead of
 * allocating a new lambda each composition.
 */
internal val `ratingEducationProgramDividerItem-1483044690`: @Composable @JvmSuppressWildcards LazyItemScope.() -> Unit = { HorizontalDivider() }

/**
 * The sample holds two blocks. Each block has maxGrade 5.0 and criteriaMaxGrade 10.0, and
 * contains two parent-category states. Both parent categories share code "123" and the same title,
 * so the view is exercised with duplicate parent codes. Each parent category wraps one category
 * ("Code1" or "Code2"), and each category holds two graded criteria with sortId 1 and 2. Every
 * criteria state has a null grade and maxGrade 10.0. Criteria codes "1" to "4" are unique within a
 * block but repeat in the second block.
 */
internal fun testRatingBlockStates(): List<RatingBlockState> = listOf<RatingBlockState>(
    RatingBlockState(
        ratingBlock = RatingBlock("Учебный центр Альфа", maxGrade = 5.0, criteriaMaxGrade = 10.0), ratingParentCategoryStates = listOf<RatingParentCategoryState>(
            RatingParentCategoryState(
                ratingParentCategory = RatingParentCategory("123", "Образовательная программа/обучающий курс", isUseGrade = true, isVisible = true, emptyList()), ratingCategoryStates = listOf<RatingCategoryState>(
                    RatingCategoryState(
                        ratingCategory = RatingCategory("Code1", "Контент", sortId = 0), ratingCriteriaStates = listOf<RatingCriteriaState>(
                            RatingCriteriaState(
                                ratingCriteria = RatingCriteria("Достаточность наглядных пособий в учебных презентациях", code = "1", isUseGrade = true, sortId = 1, categoryId = "", count = null), grade = null, maxGrade = 10.0
                            ), RatingCriteriaState(
                                ratingCriteria = RatingCriteria("Доступность материалов в период обучения и после", code = "2", isUseGrade = true, sortId = 2, categoryId = "", count = null), grade = null, maxGrade = 10.0
                            )
                        )
                    )
                )
            ), RatingParentCategoryState(
                ratingParentCategory = RatingParentCategory("123", "Образовательная программа/обучающий курс", isUseGrade = true, isVisible = true, emptyList()), ratingCategoryStates = listOf<RatingCategoryState>(
                    RatingCategoryState(
                        ratingCategory = RatingCategory("Code2", "Преподаватели", sortId = 0), ratingCriteriaStates = listOf<RatingCriteriaState>(
                            RatingCriteriaState(
                                ratingCriteria = RatingCriteria("Понятность и доходчивость изложения темы преподавателем", code = "3", isUseGrade = true, sortId = 1, categoryId = "", count = null), grade = null, maxGrade = 10.0
                            ), RatingCriteriaState(
                                ratingCriteria = RatingCriteria("Достаточность преподавательского состава", code = "4", isUseGrade = true, sortId = 2, categoryId = "", count = null), grade = null, maxGrade = 10.0
                            )
                        )
                    )
                )
            )
        )
    ), RatingBlockState(
        ratingBlock = RatingBlock("ОП для проверки уведомлений", maxGrade = 5.0, criteriaMaxGrade = 10.0), ratingParentCategoryStates = listOf<RatingParentCategoryState>(
            RatingParentCategoryState(
                ratingParentCategory = RatingParentCategory("123", "Образовательная программа/обучающий курс", isUseGrade = true, isVisible = true, emptyList()), ratingCategoryStates = listOf<RatingCategoryState>(
                    RatingCategoryState(
                        ratingCategory = RatingCategory("Code1", "Контент", sortId = 0), ratingCriteriaStates = listOf<RatingCriteriaState>(
                            RatingCriteriaState(
                                ratingCriteria = RatingCriteria("Достаточность наглядных пособий в учебных презентациях", code = "1", isUseGrade = true, sortId = 1, categoryId = "", count = null), grade = null, maxGrade = 10.0
                            ), RatingCriteriaState(
                                ratingCriteria = RatingCriteria("Доступность материалов в период обучения и после", code = "2", isUseGrade = true, sortId = 2, categoryId = "", count = null), grade = null, maxGrade = 10.0
                            )
                        )
                    )
                )
            ), RatingParentCategoryState(
                ratingParentCategory = RatingParentCategory("123", "Образовательная программа/обучающий курс", isUseGrade = true, isVisible = true, emptyList()), ratingCategoryStates = listOf<RatingCategoryState>(
                    RatingCategoryState(
                        ratingCategory = RatingCategory("Code2", "Преподаватели", sortId = 0), ratingCriteriaStates = listOf<RatingCriteriaState>(
                            RatingCriteriaState(
                                ratingCriteria = RatingCriteria("Понятность и доходчивость изложения темы преподавателем", code = "3", isUseGrade = true, sortId = 1, categoryId = "", count = null), grade = null, maxGrade = 10.0
                            ), RatingCriteriaState(
                                ratingCriteria = RatingCriteria("Достаточность преподавательского состава", code = "4", isUseGrade = true, sortId = 2, categoryId = "", count = null), grade = null, maxGrade = 10.0
                            )
                        )
                    )
                )
            )
        )
    )
)

/**
 * The literal false is passed positionally as the view's third argument.
 */
internal val `ratingEducationProgramPreview--1444023556`: @Composable @JvmSuppressWildcards (Modifier) -> Unit = { modifier: Modifier ->
    val ratingState: List<RatingBlockState> = testRatingBlockStates()
    val onRate: () -> Unit =  remember<() -> Unit> ({
            {
                // The callback body only yields Unit, so tapping rate in the preview has no
                // effect. `remember` without keys returns this same lambda on every recomposition.
                Unit
            }

        })
    RatingEducationProgramView(modifier, ratingState, false, onRate)
}
