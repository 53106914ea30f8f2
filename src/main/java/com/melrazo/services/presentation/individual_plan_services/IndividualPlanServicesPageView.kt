/*
 * Shows a paged list of individual plan services inside a pull-to-refresh container, where pulling
 * reloads the paging source. When nothing is loaded and no refresh is running, it shows the
 * refresh error's message, if any, instead of the list. Otherwise each loaded DTO becomes an item
 * row. That row's download action passes the same DTO back to the caller.
 */
package com.melrazo.services.presentation.individual_plan_services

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.services.data.dto.plan.IndividualPlanServiceDTO
import com.melrazo.services.presentation.view.plans.stateColor

@Composable
fun IndividualPlanServicesPageView(
    modifier: Modifier,
    items: LazyPagingItems<IndividualPlanServiceDTO>,
    onDownloadButtonClick: (IndividualPlanServiceDTO) -> Unit = {},
) {
    // True only while the refresh load is Loading, whether it is the first load or a pull. Append
    // loads further down the list don't count, so they never show the spinner.
    val isRefreshing = items.loadState.refresh is LoadState.Loading
    PullToRefreshBox(
        modifier = modifier.padding(16.dp),
        isRefreshing = isRefreshing,
        onRefresh = { items.refresh() },
    ) {
        // A failed refresh with zero items ends up here. A first page that is still loading goes
        // to the else branch and shows an empty LazyColumn under the spinner.
        if (items.itemCount == 0 && !isRefreshing) {
            // A refresh that succeeds but returns nothing leaves the refresh state NotLoading, so
            // errorState is null and the box stays blank.
            val errorState = items.loadState.refresh as? LoadState.Error
            val exception = errorState?.error
            // The box is made scrollable so the pull gesture has scrollable content to act on even
            // when there is no list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                exception?.localizedMessage?.let {
                    RTWarningView(
                        Modifier.fillMaxWidth(),
                        message = it
                    )
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Reading items[index] returns the item and also tells the pager it may need to
                // load more near the end. A null is a slot that has not loaded yet, so nothing is
                // drawn for it.
                items(
                    count = items.itemCount,
                ) { index ->
                    items[index]?.let { plan ->
                        IndividualPlanServicesItemView(
                            modifier = Modifier.fillMaxWidth(),
                            status = plan.state,
                            statusColor = plan.stateColorType.stateColor,
                            name = plan.name ?: "",
                            partOf = plan.partOf,
                            receiptDate = plan.receiptDate,
                            czn = plan.czn,
                            comment = plan.comment,
                            formProviding = plan.formProviding,
                            endFact = plan.endFact,
                            result = plan.result,
                            onButtonClick = { onDownloadButtonClick(plan) },
                            isButtonVisible = plan.urlMethodSave != null || plan.urlMethodSaveArchive != null
                        )
                    }
                }
            }
        }
    }
}
