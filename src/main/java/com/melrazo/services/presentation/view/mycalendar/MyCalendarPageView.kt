/*
 * Shows a pull-to-refresh page for a paged list of service tasks. The refresh load state of the
 * paging items drives two things: the refresh indicator and an optional warning row that holds the
 * error message. When no items are loaded, no refresh is running and none failed with a message, an
 * empty view takes the place of the list. Both callbacks pass down unchanged to the empty view or
 * to each item view. Two previews render the page with an empty paging flow and an active service
 * state.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.core.domain.models.services.mycalendar.ServiceTaskTDO

import kotlinx.coroutines.flow.flowOf

@Composable
fun MyCalendarPageView(
    modifier: Modifier,
    items: LazyPagingItems<ServiceTaskTDO>,
    serviceState: CalendarServiceState,
    onClickSupportMeasures: () -> Unit,
    onDownloadResult: (FJBffRequest) -> Unit
) {
    // Only the refresh state counts, so loading the next page at the end of the list never shows
    // the pull indicator.
    val isRefreshing = items.loadState.refresh is LoadState.Loading
    // This is null unless the last refresh failed, and items loaded earlier may still appear below
    // the warning.
    val error = (items.loadState.refresh as? LoadState.Error)?.error

    PullToRefreshBox(
        modifier = modifier,
        isRefreshing = isRefreshing,
        onRefresh = items::refresh
    ) {
        // If a refresh fails with zero items, the list branch still shows, because the warning
        // with the error message exists only there.
        if (items.itemCount == 0 && !isRefreshing && error?.localizedMessage == null) {
            MyCalendarEmptyView(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state = rememberScrollState())
                    .padding(horizontal = 16.dp),
                tabType = serviceState,
                onClickSupportMeasures = onClickSupportMeasures
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The warning is the first row, and it is added only when the error has a non-null
                // localized message.
                error?.localizedMessage?.let { message ->
                    item {
                        RTWarningView(
                            modifier = Modifier.fillMaxWidth(),
                            message = message
                        )
                    }
                }
                // Reading items[index] also tells paging which position is shown, and a null
                // placeholder renders no row.
                items(items.itemCount) { index ->
                    items[index]?.let { serviceTaskTDO ->
                        MyCalendarItemView(
                            modifier = Modifier.fillMaxWidth(),
                            item = serviceTaskTDO,
                            serviceState = serviceState,
                            onDownloadResult = onDownloadResult
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun MyCalendarPageViewPreview() {
    val items = flowOf(PagingData.from(emptyList<ServiceTaskTDO>())).collectAsLazyPagingItems()

    RTThemePreview(modifier = Modifier.fillMaxSize()) { modifier ->
        val serviceState = CalendarServiceState.Active

        MyCalendarPageView(
            modifier = modifier,
            items = items,
            serviceState = serviceState,
            onClickSupportMeasures = {},
            onDownloadResult = {}
        )
    }
}

@Preview
@Composable
private fun MyCalendarPageViewEmptyPreview() {
    // This preview repeats the setup of the one above.
    val items = flowOf(PagingData.from(emptyList<ServiceTaskTDO>())).collectAsLazyPagingItems()

    RTThemePreview(modifier = Modifier.fillMaxSize()) { modifier ->
        val serviceState = CalendarServiceState.Active

        MyCalendarPageView(
            modifier = modifier,
            items = items,
            serviceState = serviceState,
            onClickSupportMeasures = {},
            onDownloadResult = {}
        )
    }
}
