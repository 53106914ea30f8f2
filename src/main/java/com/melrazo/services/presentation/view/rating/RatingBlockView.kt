/*
 * Builds the rating block section of a lazy list from a RatingBlockState: an optional title row
 * showing the live average grade, then the entries of each parent category in order. The public
 * extension unpacks the state and fixes the rating scale at 5.0, then delegates to a private
 * overload that adds the list items. The average grade arrives as a Flow and is collected only
 * inside the title item's lambda, so no other item reads it. A preview assembles a sample state
 * with two parent categories and renders the block in a LazyColumn.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.services.domain.models.rating.RatingBlock
import com.melrazo.services.domain.models.rating.RatingBlockState
import com.melrazo.services.domain.models.rating.RatingCategory
import com.melrazo.services.domain.models.rating.RatingCategoryState
import com.melrazo.services.domain.models.rating.RatingCriteria
import com.melrazo.services.domain.models.rating.RatingCriteriaState
import com.melrazo.services.domain.models.rating.RatingParentCategory
import com.melrazo.services.domain.models.rating.RatingParentCategoryState
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramViewModel

import kotlinx.coroutines.flow.Flow

/**
 * Entry point for screens. It takes averageGradeFlow and the parent category states straight from
 * the block state, so the caller never supplies a scale, and it passes readOnly unchanged to every
 * parent category.
 */
internal fun LazyListScope.ratingBlockView(
    title: String?,
    ratingBlockState: RatingBlockState,
    readOnly: Boolean
) {
    // The fixed maxRating of 5.0 is handed to RatingTitleView together with the collected grade,
    // so every block built through this entry point uses the same scale.
    ratingBlockView(
        title = title,
        ratingFlow = ratingBlockState.averageGradeFlow,
        maxRating = RatingEducationProgramViewModel.BLOCK_MAX_RATE,
        ratingParentCategoryStates = ratingBlockState.ratingParentCategoryStates,
        readOnly = readOnly
    )
}

/**
 * Not a composable itself: it runs while the LazyColumn builds its content and adds items in a
 * fixed order, which is the spacer, then the optional title, then each parent category's items.
 */
private fun LazyListScope.ratingBlockView(
    title: String?,
    ratingFlow: Flow<Double>,
    maxRating: Double,
    ratingParentCategoryStates: List<RatingParentCategoryState>,
    readOnly: Boolean
) {
    // This item is added unconditionally, so the block contributes at least one item even when the
    // title is absent and the parent list is empty.
    item {
        Spacer(Modifier.height((-2).dp))
    }
    // Null, empty and whitespace-only titles all skip the title item, and with it any collection
    // of ratingFlow.
    if (!title.isNullOrBlank()) {
        item {
            // The rating shows 0.0 until the flow first emits. Collection is tied to this item's
            // composition, so it stops when the item leaves composition and starts again when the
            // item returns.
            val rating by ratingFlow.collectAsState(0.0)
            RatingTitleView(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 8.dp,
                    bottom = 16.dp
                ),
                title = title,
                rating = rating,
                maxRating = maxRating
            )
        }
    }
    // The loop gives no keys and follows list order, so parent categories appear exactly as
    // ordered in the state. An empty list leaves only the spacer and the title.
    for (ratingParentCategoryState in ratingParentCategoryStates) {
        ratingParentCategoryView(
            ratingParentCategoryState = ratingParentCategoryState,
            readOnly = readOnly
        )
    }
}

@Composable
@Preview(showBackground = true)
@Suppress("unused")
private fun RatingBlockViewPreview() {
    // remember keeps the sample object graph across recompositions, so the preview builds it only
    // once.
    val state = androidx.compose.runtime.remember {
        val ratingBlock = RatingBlock(
            name = "ОП для проверки уведомлений",
            maxGrade = 5.0,
            criteriaMaxGrade = 10.0
        )
        val ratingParentCategory1 = RatingParentCategory(
            code = "123",
            name = "Образовательная программа/обучающий курс",
            isUseGrade = true,
            isVisible = null,
            unratedCriteria = listOf()
        )
        val ratingCategory1 = RatingCategory(
            code = "Code1",
            name = "Контент",
            sortId = 0
        )
        val ratingCriteria11 = RatingCriteria(
            code = "1",
            name = "Достаточность наглядных пособий в учебных презентациях",
            isUseGrade = true,
            sortId = 1,
            categoryId = "",
            count = ""
        )
        val ratingCriteria12 = RatingCriteria(
            code = "2",
            name = "Доступность материалов в период обучения и после",
            isUseGrade = true,
            sortId = 2,
            categoryId = "",
            count = ""
        )
        // Every criterion state in this sample has grade 10.0 of a maximum of 10.0, so the preview
        // shows full marks.
        val ratingCriteriaStates1 = listOf(
            RatingCriteriaState(
                ratingCriteria = ratingCriteria11,
                grade = 10.0,
                maxGrade = 10.0
            ),
            RatingCriteriaState(
                ratingCriteria = ratingCriteria12,
                grade = 10.0,
                maxGrade = 10.0
            ),
        )
        val ratingCategoryStates1 = listOf(
            RatingCategoryState(
                ratingCategory = ratingCategory1,
                ratingCriteriaStates = ratingCriteriaStates1,
            )
        )
        val ratingParentCategoryState1 = RatingParentCategoryState(
            ratingParentCategory = ratingParentCategory1,
            ratingCategoryStates = ratingCategoryStates1
        )

        val ratingParentCategory2 = RatingParentCategory(
            code = "123",
            name = "Образовательная программа/обучающий курс",
            isUseGrade = true,
            isVisible = null,
            unratedCriteria = listOf()
        )
        val ratingCategory2 = RatingCategory(
            code = "Code2",
            name = "Преподаватели",
            sortId = 0
        )
        val ratingCriteria21 = RatingCriteria(
            code = "3",
            name = "Понятность и доходчивость изложения темы преподавателем",
            isUseGrade = true,
            sortId = 1,
            categoryId = "",
            count = ""
        )
        // This is the only sample criterion with isUseGrade false, so the preview holds criteria
        // with both settings while the block itself is passed readOnly = false.
        val ratingCriteria22 = RatingCriteria(
            code = "4",
            name = "Достаточность преподавательского состава",
            isUseGrade = false,
            sortId = 2,
            categoryId = "",
            count = ""
        )
        val ratingCriteriaStates2 = listOf(
            RatingCriteriaState(
                ratingCriteria = ratingCriteria21,
                grade = 10.0,
                maxGrade = 10.0
            ),
            RatingCriteriaState(
                ratingCriteria = ratingCriteria22,
                grade = 10.0,
                maxGrade = 10.0
            ),
        )
        val ratingCategoryStates2 = listOf(
            RatingCategoryState(
                ratingCategory = ratingCategory2,
                ratingCriteriaStates = ratingCriteriaStates2,
            )
        )
        val ratingParentCategoryState2 = RatingParentCategoryState(
            ratingParentCategory = ratingParentCategory2,
            ratingCategoryStates = ratingCategoryStates2
        )
        // The last expression becomes the remembered value. The parent states are listed in the
        // order they appear in the column.
        RatingBlockState(
            ratingBlock = ratingBlock,
            ratingParentCategoryStates = listOf(ratingParentCategoryState1, ratingParentCategoryState2)
        )
    }
    // RTThemePreview passes a modifier into its lambda, and that modifier is applied to the
    // LazyColumn. The LazyListScope extensions can only be called inside the LazyColumn's content
    // lambda.
    RTThemePreview(Modifier.fillMaxSize()) { modifier ->
        LazyColumn(modifier) {
            ratingBlockView(
                title = "Об образовательной организации",
                ratingBlockState = state,
                readOnly = false,
            )
        }
    }
}
