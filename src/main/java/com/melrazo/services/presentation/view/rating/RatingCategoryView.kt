/*
 * Adds one rating category to a lazy list: a heading item with the category name, then the items
 * that ratingCriteriaView adds for each criterion state, in order. The readOnly flag has no effect
 * on the heading and is only passed through to the criteria. A preview renders a sample category
 * with two criteria in a LazyColumn.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.services.domain.models.rating.RatingCategory
import com.melrazo.services.domain.models.rating.RatingCategoryState
import com.melrazo.services.domain.models.rating.RatingCriteria
import com.melrazo.services.domain.models.rating.RatingCriteriaState

/**
 * Copies textStyle14sp600w with the colour set to RTColors.black. Because it is top-level, it is
 * created once and shared by every category heading.
 */
private val titleStyle = textStyle14sp600w.copy(color = RTColors.black)

/**
 * Called inside a LazyListScope builder, it adds at least 1 + n items for a category with n
 * criteria. The heading is added even when the criteria list is empty.
 */
internal fun LazyListScope.ratingCategoryView(
    ratingCategoryState: RatingCategoryState,
    readOnly: Boolean
) {
    // The heading fills the width, with 24dp above it to separate it from the previous group and
    // 8dp below it before its first criterion.
    item {
        Text(
            text = ratingCategoryState.ratingCategory.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
            style = titleStyle,
        )
    }
    // The loop gives no item keys, so criteria are laid out strictly in the order of
    // ratingCriteriaStates.
    for (ratingCriteriaState in ratingCategoryState.ratingCriteriaStates) {
        ratingCriteriaView(
            ratingCriteriaState = ratingCriteriaState,
            readOnly = readOnly
        )
    }
}

@Composable
@Preview(showBackground = true)
@Suppress("unused")
private fun RatingCategoryViewPreview() {
    val state = androidx.compose.runtime.remember {
        val ratingCategory = RatingCategory(
            code = "Code",
            name = "Контент",
            sortId = 0
        )
        val ratingCriteria1 = RatingCriteria(
            code = "1",
            name = "Достаточность наглядных пособий в учебных презентациях",
            isUseGrade = true,
            sortId = 1,
            categoryId = "",
            count = ""
        )
        val ratingCriteria2 = RatingCriteria(
            code = "2",
            name = "Доступность материалов в период обучения и после",
            isUseGrade = true,
            sortId = 2,
            categoryId = "",
            count = ""
        )
        val ratingCriteriaStates = listOf(
            RatingCriteriaState(
                ratingCriteria = ratingCriteria1,
                grade = 10.0,
                maxGrade = 10.0
            ),
            RatingCriteriaState(
                ratingCriteria = ratingCriteria2,
                grade = 10.0,
                maxGrade = 10.0
            ),
        )
        RatingCategoryState(
            ratingCategory = ratingCategory,
            ratingCriteriaStates = ratingCriteriaStates,
        )
    }
    RTThemePreview(Modifier.fillMaxSize()) { modifier ->
        LazyColumn(modifier) {
            ratingCategoryView(
                ratingCategoryState = state,
                readOnly = false
            )
        }
    }
}
