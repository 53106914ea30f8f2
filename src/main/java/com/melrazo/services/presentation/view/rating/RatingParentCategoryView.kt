/*
 * Adds one parent rating category to a lazy list: an optional title item, then the items that
 * ratingCategoryView contributes for each category state, in list order. It is an extension on
 * LazyListScope rather than a composable, so it must be called inside a lazy list builder such as
 * the LazyColumn in the preview. The same readOnly flag is passed unchanged to every category. The
 * preview builds a sample state with two categories, each holding two criteria, and renders it in
 * a themed, full-size LazyColumn.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.services.domain.models.rating.RatingCategory
import com.melrazo.services.domain.models.rating.RatingCategoryState
import com.melrazo.services.domain.models.rating.RatingCriteria
import com.melrazo.services.domain.models.rating.RatingCriteriaState
import com.melrazo.services.domain.models.rating.RatingParentCategory
import com.melrazo.services.domain.models.rating.RatingParentCategoryState

/**
 * The title style is built once at file level, so every call reuses the same TextStyle instead of
 * copying it for each item.
 */
private val titleStyle = textStyle16sp600w.copy(color = RTColors.black)

fun LazyListScope.ratingParentCategoryView(
    ratingParentCategoryState: RatingParentCategoryState,
    readOnly: Boolean
) {
    // The name is read once into a local, so the smart cast to non-null after the check below also
    // holds inside the item lambda.
    val name = ratingParentCategoryState.ratingParentCategory.name
    // isNullOrBlank skips the header for null, empty or whitespace-only names. For example, a name
    // of "  " adds no title item, and the categories then start at the top with no empty padded
    // row above them.
    if (!name.isNullOrBlank()) {
        // The title is a separate lazy item, so it scrolls with the list and sits directly before
        // the first category's items.
        item {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                text = name,
                style = titleStyle,
            )
        }
    }
    // Categories are emitted in the order of ratingCategoryStates, and an empty list leaves at
    // most the title item. ratingCategoryView is called on this same scope, so its items go into
    // the same list right after the title.
    ratingParentCategoryState.ratingCategoryStates.forEach { ratingCategoryState ->
        this.ratingCategoryView(
            ratingCategoryState = ratingCategoryState,
            readOnly = readOnly
        )
    }
}

@Composable
@Preview
private fun RatingParentCategoryViewPreview() {
    // remember keeps the sample state across recompositions of the preview instead of rebuilding
    // the whole tree each time.
    val ratingParentCategoryState = remember {
        RatingParentCategoryState(
            ratingParentCategory = RatingParentCategory(
                code = "123",
                name = "Образовательная программа/обучающий курс",
                isUseGrade = true,
                isVisible = null,
                unratedCriteria = emptyList()
            ),
            ratingCategoryStates = listOf(
                RatingCategoryState(
                    ratingCategory = RatingCategory(
                        code = "Code1",
                        name = "Контент",
                        sortId = 0
                    ),
                    ratingCriteriaStates = listOf(
                        RatingCriteriaState(
                            ratingCriteria = RatingCriteria(
                                name = "Достаточность наглядных пособий в учебных презентациях",
                                code = "1",
                                isUseGrade = true,
                                sortId = 1,
                                categoryId = "",
                                count = ""
                            ),
                            grade = null,
                            maxGrade = 10.0
                        ),
                        RatingCriteriaState(
                            ratingCriteria = RatingCriteria(
                                name = "Доступность материалов в период обучения и после",
                                code = "2",
                                isUseGrade = true,
                                sortId = 2,
                                categoryId = "",
                                count = ""
                            ),
                            grade = null,
                            maxGrade = 10.0
                        )
                    )
                ),
                RatingCategoryState(
                    ratingCategory = RatingCategory(
                        code = "Code2",
                        name = "Преподаватели",
                        sortId = 0
                    ),
                    ratingCriteriaStates = listOf(
                        RatingCriteriaState(
                            ratingCriteria = RatingCriteria(
                                name = "Понятность и доходчивость изложения темы преподавателем",
                                code = "3",
                                isUseGrade = true,
                                sortId = 1,
                                categoryId = "",
                                count = ""
                            ),
                            grade = null,
                            maxGrade = 10.0
                        ),
                        RatingCriteriaState(
                            ratingCriteria = RatingCriteria(
                                name = "Достаточность преподавательского состава",
                                code = "4",
                                isUseGrade = true,
                                sortId = 2,
                                categoryId = "",
                                count = ""
                            ),
                            grade = null,
                            maxGrade = 10.0
                        )
                    )
                )
            )
        )
    }
    // The lambda's modifier from RTThemePreview is passed on to the LazyColumn, so the list takes
    // the fillMaxSize it was given.
    RTThemePreview(modifier = Modifier.fillMaxSize()) { preview ->
        LazyColumn(
            modifier = preview
        ) {
            // readOnly is false here, so the preview shows the editable form of each category.
            ratingParentCategoryView(
                ratingParentCategoryState = ratingParentCategoryState,
                readOnly = false
            )
        }
    }
}
