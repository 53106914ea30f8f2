/*
 * Renders a paged, pull-to-refresh list of education applications, with a warning or an
 * empty-state view when nothing can be listed. The page view reads the paging refresh state on
 * each composition and uses it both to drive the refresh indicator and to pick what is shown. Row
 * actions go back to the caller through onAction. The preview builds two sample rows and feeds
 * them through a fixed PagingData flow.
 */
package com.melrazo.services.presentation.view.ekpstatements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.core.domain.models.services.EkpEducationApplicationDTO
import com.melrazo.core.domain.models.services.dto.ActionDTO

import kotlinx.coroutines.flow.flowOf

/**
 * The body runs with items as its receiver, so loadState, itemCount, refresh and the index
 * operator all refer to the paging items passed in.
 */
@Composable
fun EkpStatementsPageView(
    modifier: Modifier,
    statementsType: EkpStatementsEmptyViewType,
    items: LazyPagingItems<EkpEducationApplicationDTO>,
    onAction: (EkpEducationApplicationDTO, ActionDTO) -> Unit
): Unit = with (items) {
    val loadStateRefresh = loadState.refresh
    // The indicator spins only while a refresh is loading. Append and prepend loads at the list
    // ends leave it hidden.
    val isRefreshing = loadStateRefresh is LoadState.Loading
    // The bound items::refresh reloads from the first page, which moves loadState.refresh back to
    // Loading and shows the spinner again.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = ::refresh,
        modifier = modifier
    ) {
        val error = (loadStateRefresh as? LoadState.Error)?.error
        // This Box and the LazyColumn below are both children of the refresh box, so the
        // LazyColumn is always composed and is drawn over this placeholder.
        if (itemCount == 0) {
            // Shown over the list when there is nothing to display: the load error if any, otherwise the empty state
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // An error with a null localizedMessage makes this chain yield null, so the empty
                // view is shown instead of a warning.
                error?.localizedMessage?.also {
                    RTWarningView(
                        modifier = Modifier.fillMaxWidth(),
                        message = it
                    )
                } ?: EkpStatementsEmptyView(
                    type = statementsType,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        // The remember keys mean the list builder is rebuilt only when the error, the paging items
        // or the callback change. itemCount is read each time the lambda runs, so a changed count
        // still shows without rebuilding it.
        val content: LazyListScope.() -> Unit = remember(error, items, onAction) {
            {
                error?.localizedMessage
                    ?.takeIf { itemCount > 0 }
                    ?.also {
                        item {
                            RTWarningView(
                                modifier = Modifier.fillMaxWidth(),
                                message = it
                            )
                        }
                    }
                // Reading an item by index lets paging fetch more data near that position. A null
                // placeholder renders nothing for its slot.
                items(itemCount) { index ->
                    this@with[index]?.also { dto ->
                        EkpStatementItemView(
                            statement = dto,
                            onAction = onAction,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
        // Rows are spaced 10dp apart inside 16dp of padding on every side.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement
                .spacedBy(10.dp),
            content = content
        )
    }
}

@PreviewLightDark
@Composable
private fun EkpStatementsPageViewPreview() {
    val testOlderDatetime = 1601113810000L // 2020-09-26
    val defaultStatement = remember {
        EkpEducationApplicationDTO(
            "123",
            "179",
            "string",
            testOlderDatetime,
            "string",
            "string",
            "string",
            "string",
            "string",
            "string",
            "string",
            "string",
            "string",
            "string",
            "string",
            "string",
            testOlderDatetime,
            testOlderDatetime,
            "string",
            "string",
            "string",
            listOf(
                ActionDTO(
                    createdDate = testOlderDatetime,
                    code = "string",
                    name = "string",
                    readOnly = true,
                    roReason = "string",
                    url = "string",
                    urlMethod = "string",
                    targetAction = "string",
                    actionBffRequest = FJBffRequest(
                        url = "string",
                        urlMethod = FJUrlMethod.GET,
                        urlBff = "string",
                        urlOriginal = "string",
                        targetSystem = "string"
                    ),
                    actionsType = "string",
                    mobileAppCodeString = "string"
                )
            )
        )
    }
    // Each copy replaces only the first constructor argument of the sample DTO and keeps every
    // other field.
    val localItems = remember {
        listOf(
            defaultStatement.copy("1111"),
            defaultStatement.copy("2222")
        )
    }
    val itemsState = remember { mutableStateOf(localItems) }
    // PagingData.from wraps the fixed list as already loaded data, so the preview never enters a
    // loading state. The state read here is not changed anywhere, so the list stays the same.
    val items = flowOf(PagingData.from(itemsState.value)).collectAsLazyPagingItems()
    RTThemePreview(
        modifier = Modifier.fillMaxSize(),
        title = "StatementsScreen",
    ) {
        // The preview passes a no-op action handler, so tapping a row action does nothing.
        EkpStatementsPageView(
            modifier = Modifier.fillMaxSize(),
            statementsType = EkpStatementsEmptyViewType.Active,
            items = items,
            onAction = { _, _->  }
        )
    }
}
