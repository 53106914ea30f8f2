/*
 * Renders a horizontally scrolling strip of appeal sections, one fixed-width card per step, and
 * scrolls the active step into view. AppealAllSectionsView gives AppealSectionView each card's
 * position, the active index, a title from titleOfState and whether it is the final card. The
 * preview feeds it the view model's indexed steps with the fourth one active.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.services.domain.models.appeal.IndividualPlanAppealState
import com.melrazo.services.domain.models.appeal.IndividualPlanAppealStateIndexed
import com.melrazo.services.presentation.viewmodel.IndividualPlanAppealViewModel

@Composable
fun AppealAllSectionsView(
    modifier: Modifier,
    activeState: IndividualPlanAppealStateIndexed,
    steps: List<IndividualPlanAppealStateIndexed>
) {
    val state = rememberLazyListState()
    // Keep the active section scrolled into view
    LaunchedEffect(activeState.index) {
        // Keying on the index alone restarts the animation only when the active position changes,
        // so recomposing with the same index does not scroll again; the index must be a valid
        // position in steps.
        state.animateScrollToItem(activeState.index)
    }
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The card's list position is compared with activeState.index, so the stored indices are
        // assumed to match positions in steps.
        itemsIndexed(steps) { index, item ->
            AppealSectionView(
                modifier = Modifier.width(148.dp),
                position = index,
                activePosition = activeState.index,
                title = titleOfState(item.state),
                isLast = index == steps.lastIndex
            )
        }
    }
}

@Composable
private fun titleOfState(state: IndividualPlanAppealState): String = when (state) {
    IndividualPlanAppealState.ProfileGroups -> "Информация о гражданине"
    IndividualPlanAppealState.SuitableJobs -> "Сведения о проходящей работе"
    IndividualPlanAppealState.PlannedServices -> "Сервисы и меры поддержки"
    IndividualPlanAppealState.Visits -> "Личные явки"
}

@Preview
@Composable
private fun AppealAllSectionsViewPreview() {
    // Index 3 needs at least four steps in the list.
    val activeState = remember { IndividualPlanAppealViewModel.APPEAL_STEPS_INDEXED[3] }
    RTThemePreview(modifier = Modifier.fillMaxWidth()) {
        AppealAllSectionsView(
            modifier = it,
            activeState = activeState,
            steps = IndividualPlanAppealViewModel.APPEAL_STEPS_INDEXED
        )
    }
}
