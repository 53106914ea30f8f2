/*
 * Shows a paged list of individual plans inside a pull-to-refresh container. A module-level entry
 * point collects the view model's paging flow and passes it, along with the view model's action
 * and support callbacks, to a private stateless overload that does all the drawing. A preview
 * feeds that same overload a fixed list. The stateless overload reads only the refresh load state
 * to choose between a spinner, an error warning, an empty view or the list. It then maps each plan
 * to a card with its state label, color, progress and actions.
 */
package com.melrazo.services.presentation.view.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.models.services.plan.IndividualPlansState
import com.melrazo.core.domain.models.services.plan.IndividualPlansStateColorType
import com.melrazo.services.domain.models.plan.progressPercent
import com.melrazo.services.domain.models.plan.stateOrDraft
import com.melrazo.services.presentation.viewmodel.plans.IndividualPlansViewModel

import kotlinx.coroutines.flow.flowOf

/**
 * Preview with no view model; its four sample plans cover different states, color types and
 * edit/view flag combinations so each card variant can be checked at several screen sizes.
 */
@Composable
@PreviewScreenSizes
internal fun IndividualPlansViewPreview() {
    // The sample list is remembered so the same item instances survive recomposition of the
    // preview.
    val items = remember {
        mutableStateOf(
            listOf(
                IndividualPlanItem(
                    planId = "24e7d104-dcb5-4a57-a6b3-4994bdae051d",
                    name = "16 декабря 2025 г.",
                    stateComment = "Ваш план не был согласован по причине: не принятия решения в установленный срок",
                    state = IndividualPlansState.NotApproved,
                    stateColorType = IndividualPlansStateColorType.StatusDanger,
                    stateName = "Не согласован",
                    modified = 1765918780943,
                    isAppealPossible = true,
                    claimUnemploymentBenefits = true,
                    completionPercent = 0,
                    dateOfApproval = null,
                ),
                IndividualPlanItem(
                    planId = "9a27a2cd-a9c8-4d95-a132-3d83b8639f26",
                    name = "24 ноября 2025 г.",
                    stateComment = "Ваш план не был согласован по причине: не принятия решения в установленный срок",
                    state = IndividualPlansState.Draft,
                    stateColorType = IndividualPlansStateColorType.Default,
                    stateName = "Не согласован",
                    modified = 1764017969255,
                    isAppealPossible = false,
                    claimUnemploymentBenefits = false,
                    completionPercent = 0,
                    dateOfApproval = null,
                ),
                IndividualPlanItem(
                    planId = "c4074370-ce27-482f-b363-d9f779d40d84",
                    name = "24 октября 2025 г.",
                    stateComment = "Индивидуальный план исполнен",
                    state = IndividualPlansState.Completed,
                    stateColorType = IndividualPlansStateColorType.StatusSuccess,
                    stateName = "Исполненный",
                    modified = 1763972614021,
                    isAppealPossible = true,
                    claimUnemploymentBenefits = false,
                    completionPercent = 100,
                    dateOfApproval = 1761253200000,
                ),
                IndividualPlanItem(
                    planId = "ed6644d0-757b-4606-a7c8-68b98734d08b",
                    name = "06 октября 2025 г.",
                    stateComment = "Индивидуальный план исполнен",
                    state = IndividualPlansState.Correction,
                    stateColorType = IndividualPlansStateColorType.StatusMuted,
                    stateName = "Исполненный",
                    modified = 1761303691245,
                    isAppealPossible = false,
                    claimUnemploymentBenefits = true,
                    completionPercent = 5,
                    dateOfApproval = 1759698000000,
                ),
            )
        )
    }

    // PagingData.from wrapped in a one-shot flow yields a single static page, so the stateless
    // view receives LazyPagingItems just as it does from the view model.
    val pagingState = flowOf(PagingData.from(items.value)).collectAsLazyPagingItems()

    RTTheme {
        IndividualPlansView(
            modifier = Modifier.fillMaxSize(),
            items = pagingState,
            onAction = { _, _ -> },
            onClickSupport = {},
        )
    }
}

/**
 * Entry point bound to a view model: it collects its items and forwards its callbacks by method
 * reference, keeping the drawing overload free of view-model dependencies.
 */
@Composable
internal fun IndividualPlansView(
    modifier: Modifier,
    viewModel: IndividualPlansViewModel
) {
    // Collection happens within composition; pages are requested as the list below reads items by
    // index.
    val items = viewModel.items.collectAsLazyPagingItems()

    IndividualPlansView(
        modifier = modifier,
        items = items,
        onAction = viewModel::onAction,
        onClickSupport = viewModel::onClickSupport,
    )
}

/**
 * Stateless renderer that takes everything through parameters, which lets the preview drive it
 * with fake data and no-op callbacks.
 */
@Composable
private fun IndividualPlansView(
    modifier: Modifier,
    items: LazyPagingItems<IndividualPlanItem>,
    onAction: (IndividualPlanItem, IndividualAllPlansAction) -> Unit,
    onClickSupport: () -> Unit,
) {
    // Only the refresh state is inspected, so append or prepend failures are not shown by this
    // view.
    val loadStateRefresh = items.loadState.refresh

    val isRefreshing = loadStateRefresh is LoadState.Loading
    // Non-null only when the last refresh failed; any other state gives null and no warning.
    val refreshError = (loadStateRefresh as? LoadState.Error)?.error

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { items.refresh() },
        modifier = modifier.padding(16.dp),
    ) {
        // The empty branch needs both conditions: with zero items while refresh is Loading, the
        // else branch draws an empty LazyColumn under the spinner rather than flashing the empty
        // view.
        if (items.itemCount == 0 && !isRefreshing) {
            // The vertical scroll keeps the content scrollable even when it is short, so the pull
            // gesture still reaches the refresh box on the empty and error screens.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart,
            ) {
                val refreshErrorMessage = refreshError?.localizedMessage
                // An error message takes precedence over the empty view; if the error has no
                // localized message, the empty view shows even though refresh failed.
                if (refreshErrorMessage != null) {
                    RTWarningView(modifier = Modifier.fillMaxWidth(), message = refreshErrorMessage)
                } else {
                    IndividualPlansEmptyView(
                        modifier = Modifier.fillMaxSize(),
                        onClickSupport = onClickSupport,
                    )
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                val refreshErrorMessage = refreshError?.localizedMessage
                // Here items already exist, for example after a pull that failed over previously
                // loaded data, so the warning is added as the first list entry above the existing
                // cards.
                if (refreshErrorMessage != null) {
                    item {
                        RTWarningView(
                            modifier = Modifier.fillMaxWidth(),
                            message = refreshErrorMessage
                        )
                    }
                }

                // Indexing into the paging items triggers page loads; a null placeholder renders
                // nothing for that slot.
                items(items.itemCount) { index ->
                    val item = items[index] ?: return@items
                    IndividualPlanItemView(
                        modifier = Modifier.fillMaxWidth(),
                        status = item.stateName ?: stringResource(item.stateOrDraft.getTitleResId()),
                        statusColor = item.stateColorType.stateColor,
                        progress = item.progressPercent,
                        title = item.name,
                        description = item.stateComment,
                        updateDate = item.modified,
                        actions = item.actions,
                        onAction = { action -> onAction(item, action) },
                    )
                }
            }
        }
    }
}
