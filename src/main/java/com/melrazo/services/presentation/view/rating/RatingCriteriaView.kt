/*
 * Renders one rating criterion as a single lazy-list item that shows its current grade and, unless
 * read-only, writes the user's changes back to the shared RatingCriteriaState from a coroutine. A
 * private preview builds a sample state and calls the extension inside a LazyColumn.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.services.domain.models.rating.RatingCriteria
import com.melrazo.services.domain.models.rating.RatingCriteriaState
import kotlinx.coroutines.launch

/**
 * Being an extension on LazyListScope, this can only be called from the content block of a lazy
 * list such as LazyColumn.
 */
fun LazyListScope.ratingCriteriaView(
    ratingCriteriaState: RatingCriteriaState,
    readOnly: Boolean,
) {
    item {
        val scope = rememberCoroutineScope()
        // Until the flow emits, the item shows 0.0, and the elvis below also turns a null grade
        // into 0.0.
        val gradeState = ratingCriteriaState.gradeFlow.collectAsState(0.0)
        RatingItemView(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp),
            title = ratingCriteriaState.ratingCriteria.name,
            rating = gradeState.value ?: 0.0,
            maxRating = ratingCriteriaState.maxGrade,
            onChangeRating = if (readOnly) {
                null
            } else {
                // Keying remember on scope and state rebuilds the callback only when either
                // changes. The launched update is cancelled if the item leaves composition.
                remember(scope, ratingCriteriaState) {
                    { grade -> scope.launch { ratingCriteriaState.setGrade(grade) } }
                }
            }
        )
    }
}

@Composable
@Preview
private fun RatingCriteriaViewPreview() {
    val state = remember {
        RatingCriteriaState(
            RatingCriteria(
                name = "Рекомендовали ли бы учреждение родственникам и знакомым для получения образовательных услуг",
                code = "Some code",
                isUseGrade = true,
                sortId = 0,
                categoryId = "",
                count = ""
            ),
            grade = null,
            maxGrade = 10.0
        )
    }
    RTThemePreview(modifier = Modifier.fillMaxWidth()) { modifier ->
        LazyColumn(
            modifier = modifier,
        ) {
            ratingCriteriaView(
                ratingCriteriaState = state,
                readOnly = false,
            )
        }
    }
}
