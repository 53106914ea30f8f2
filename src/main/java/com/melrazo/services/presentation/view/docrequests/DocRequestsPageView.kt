/*
 * Renders one paged list of document requests inside a pull-to-refresh container, choosing between
 * a loading, error, empty or content layout from the Paging load state. The page state is derived
 * once per composition from the load state, the item count and the empty type, while refresh and
 * append errors are read separately so content can still show alongside them. Pulling calls
 * refresh on the paging items, and an append failure offers retry. Item rendering is left to the
 * caller.
 */
package com.melrazo.services.presentation.view.docrequests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.view.RTStatusView
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.core.R
import com.melrazo.services.presentation.view.NoContentView

@Composable
fun <T : Any> DocRequestsPageView(
    items: LazyPagingItems<T>,
    emptyType: DocRequestsEmptyType,
    modifier: Modifier,
    itemContent: @Composable (T) -> Unit
) {
    val loadState = items.loadState
    // The single page state picks the branch below. Refresh and append errors are also read
    // directly, because the Content branch can still show them next to the loaded rows.
    val pageState = docRequestsPageState(loadState, items.itemCount, emptyType)
    val refreshError = (loadState.refresh as? LoadState.Error)?.error
    val appendError = (loadState.append as? LoadState.Error)?.error
    // Drives the pull indicator in every state, so the Loading branch needs no rows of its own.
    val isRefreshing = loadState.refresh is LoadState.Loading

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = items::refresh,
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            when (val state = pageState) {
                // Nothing is added to the list here; the refresh indicator is the only loading
                // feedback.
                DocRequestsPageState.Loading -> Unit
                is DocRequestsPageState.Error -> item {
                    RTWarningView(
                        message = state.error.displayMessage(),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                is DocRequestsPageState.Empty -> item {
                    // fillParentMaxSize sizes the box to the list viewport, so the empty view
                    // fills the visible area while staying inside the scrollable column that
                    // pull-to-refresh acts on.
                    Box(
                        modifier = Modifier.fillParentMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        NoContentView(
                            modifier = Modifier.fillMaxSize(),
                            icon = state.type.iconId,
                            title = stringResource(state.type.titleId),
                            description = stringResource(state.type.descriptionId)
                        )
                    }
                }
                DocRequestsPageState.Content -> {
                    // A failed refresh while rows exist shows a warning above the old rows instead
                    // of replacing them.
                    refreshError?.let { errorValue ->
                        item {
                            RTWarningView(
                                message = errorValue.displayMessage(),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                    // Indexing the paging items lets Paging load further pages as rows are
                    // reached; null placeholders render nothing.
                    items(items.itemCount) { index ->
                        items[index]?.let { itemContent(it) }
                    }
                    // An append failure gets a red status row at the end whose action retries the
                    // failed load.
                    appendError?.let { errorValue ->
                        item {
                            RTStatusView(
                                text = errorValue.displayMessage(),
                                modifier = Modifier.fillMaxWidth(),
                                statusColor = RTStatusColor.Red,
                                onClick = items::retry
                            )
                        }
                    }
                }
            }
        }
    }
}

// Falls back to a generic "server unavailable" text when the error carries no usable message.
@Composable
private fun Throwable.displayMessage(): String =
    localizedMessage?.takeIf { it.isNotBlank() }
        ?: stringResource(R.string.network_error_server_unavailable)
