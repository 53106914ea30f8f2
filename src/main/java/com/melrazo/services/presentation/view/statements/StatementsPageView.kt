/*
 * Shows a paged list of statements in a pull-to-refresh container. The refresh load state of the
 * paging items controls the spinner and supplies any error message. When there are no items, the
 * page shows either that error or an empty placeholder for the given statements type. Each loaded
 * statement is drawn by StatementItemView, which passes its actions back through onAction. The
 * preview feeds two copies of one sample statement through a fixed PagingData so the page can be
 * rendered without a data source.
 */
package com.melrazo.services.presentation.view.statements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.StepDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import kotlinx.coroutines.flow.flowOf
import kotlin.collections.emptyList
import kotlin.collections.listOf

/**
 * The caller owns the paging items and the onAction handler; this function only reads load state
 * and item count.
 */
@Composable
fun StatementsPageView(
    items: LazyPagingItems<SznApplicationDTO>,
    onAction: (SznApplicationDTO, ActionDTO) -> Unit,
    statementsType: StatementsEmptyViewType,
    modifier: Modifier,
) {
    // Only the refresh state is checked, so append and prepend errors do not show here; the safe
    // cast yields null for any state other than Error.
    val error = (items.loadState.refresh as? LoadState.Error)?.error
    // True during any refresh, including the first load, so the same spinner covers both the
    // initial fetch and a pull gesture, which calls items.refresh.
    val isRefreshing = items.loadState.refresh is LoadState.Loading

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = items::refresh,
        modifier = modifier
    ) {
        // No items: show the error message or the empty placeholder
        if (items.itemCount == 0) {
            // This Box is emitted in the same content as the LazyColumn below, so the list is
            // still composed over it even when empty.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The Unit returned by let is non-null, so the empty view is used only when there
                // is no error or its message is null.
                error?.localizedMessage?.let { message ->
                    RTWarningView(
                        modifier = Modifier.fillMaxWidth(),
                        message = message,
                    )
                } ?: StatementsEmptyView(
                    type = statementsType,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Show error if any, when there are items (otherwise the box above shows it)
            error?.localizedMessage?.takeIf { items.itemCount > 0 }?.let { message ->
                item {
                    // A refresh error is shown as the first list row, above whatever items are
                    // already loaded.
                    RTWarningView(
                        modifier = Modifier.fillMaxWidth(),
                        message = message,
                    )
                }
            }

            // Reading items[index] tells Paging which position is displayed so it can load the
            // next page. A null result, such as a placeholder, draws nothing.
            items(
                count = items.itemCount,
            ) { index ->
                items[index]?.let { statement ->
                    StatementItemView(
                        statement = statement,
                        onAction = onAction,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun StatementsPageViewPreview() {
    // remember keeps one sample instance across recompositions; copy then varies only the id for
    // the two rows.
    val statement = remember {
        SznApplicationDTO(
            id = "1",
            created = 1601113810000,
            modifiedDate = 1601113810000,
            canceledDate = 1601113810000,
            serviceCode = "findingSuitableJobProcess",
            docNumber = "179",
            cznCode = "eccdff58-65a9-3438-bebf-be4e64de6aed",
            cznName = "Отдел Борисовский ЦЗН",
            cznPhone = "(812)331-00-86",
            state = SznApplicationStateDTO(
                state = "project",
                name = "Проект",
                applicationActive = true
            ),
            stateComment = "По представленным вакансиям необходимо пройти собеседования.",
            detailedInformation = "дополнительная информация",
            detailedInformationTitle = "заголовок",
            steps = listOf(
                StepDTO(
                    name = "Подача заявления",
                    date = 1601113810000,
                    comment = "комментарий"
                )
            ),
            category = emptyList(),
            actions = emptyList(),
            serviceName = "Содействие гражданам в поиске подходящей работы",
            stateColorType = "status_success",
            epguId = "string"
        )
    }
    val statements = remember {
        listOf(
            statement.copy(id = "1111"),
            statement.copy(id = "2222")
        )
    }
    // Wrapping the list in state lets it be swapped while testing the preview. The delegate reads
    // the current list.
    val remembered by remember {
        mutableStateOf(statements)
    }
    // PagingData.from wraps a fixed list with no loading source, so refresh state is not loading
    // and pulling to refresh fetches nothing.
    val items = flowOf(
        PagingData.from(
            remembered
        )
    ).collectAsLazyPagingItems()

    RTThemePreview(
        title = "StatementsScreen",
        modifier = Modifier.fillMaxSize(),
    ) {
        // The Active empty type only appears when the list is empty, which this two-item sample
        // never is.
        StatementsPageView(
            items = items,
            onAction = { _, _ -> },
            statementsType = StatementsEmptyViewType.Active,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
