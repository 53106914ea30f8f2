/*
 * Renders a screen of SznApplicationDTO entries split into two tabs, active and completed, each
 * backed by a paged list. The public composable collects the view model's flows into Compose state
 * and hands plain values to a private stateless overload. That overload shows the error or
 * progress view whenever either flag is set, and otherwise delegates to an inner overload. The
 * inner overload owns the tab selection and decides which paged list and which empty-state variant
 * to render. Two previews feed static PagingData and a fake refresh into the stateless overload.
 */
package com.melrazo.services.presentation.view.statements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTabs
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.StepDTO
import com.melrazo.services.presentation.viewmodel.statements.StatementsViewModel
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@Composable
fun StatementsView(
    statementsViewModel: StatementsViewModel,
    modifier: Modifier,
) {
    // The no-argument collectAsState is used, so these two flows must be StateFlows that supply
    // their own current value.
    val inProgressState = statementsViewModel.inProgressFlow.collectAsState()
    val errorState = statementsViewModel.errorFlow.collectAsState()
    val activeItems = statementsViewModel.activeItems.collectAsLazyPagingItems()
    val completedItems = statementsViewModel.completedItems.collectAsLazyPagingItems()
    // Until filterEmptyFlow first emits, the filter is treated as empty, so withFilter starts
    // false.
    val filterEmptyState = statementsViewModel.filterEmptyFlow.collectAsState(true)
    // The named arguments inProgress, error and onRefreshStates select the private overload that
    // chooses between the error view and the content.
    StatementsView(
        modifier = modifier,
        activeItems = activeItems,
        completedItems = completedItems,
        onAction = statementsViewModel::onClickStatement,
        inProgress = inProgressState.value,
        error = errorState.value,
        onRefreshStates = statementsViewModel::refreshStates,
        withFilter = !filterEmptyState.value
    )
}

@Composable
private fun StatementsView(
    modifier: Modifier,
    activeItems: LazyPagingItems<SznApplicationDTO>,
    completedItems: LazyPagingItems<SznApplicationDTO>,
    onAction: (SznApplicationDTO, ActionDTO) -> Unit,
    inProgress: Boolean,
    error: Throwable?,
    onRefreshStates: () -> Unit,
    withFilter: Boolean
) {
    // The outer Column always fills the available size; the caller's modifier is only applied to
    // the tab content further down.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Progress or error replaces the whole content, tabs included, so a refresh hides both
        // lists until it finishes cleanly.
        if (inProgress || error != null)
            StatementsErrorView(
                inProgress,
                error,
                onRefreshStates,
                modifier = Modifier.fillMaxSize()
            )
        else
            StatementsView(
                modifier,
                activeItems,
                completedItems,
                withFilter,
                onAction,
            )
    }
}

@Composable
private fun StatementsView(
    modifier: Modifier,
    activeItems: LazyPagingItems<SznApplicationDTO>,
    completedItems: LazyPagingItems<SznApplicationDTO>,
    withFilter: Boolean,
    onAction: (SznApplicationDTO, ActionDTO) -> Unit
) {
    // The selection is remembered without a key and starts on Active, so it survives recomposition
    // but resets if this branch leaves composition, for example while an error is shown.
    val selectedType = remember { mutableStateOf(StatementType.Active) }
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tabs are built from StatementType.entries, and each title is read from string
        // resources through the current context.
        RTTabs(
            modifier = Modifier.fillMaxWidth(),
            tabItems = StatementType.entries,
            selectedTab = selectedType.value,
            converter = { context.getString(it.titleId) },
            onItemClick = { selectedType.value = it },
            error = null,
            linkInteractionListener = LinkInteractionListener { }
        )
        // Both tabs get the same empty-state type: with a filter set it is Filtered; otherwise it
        // is Active, even on the completed tab.
        val emptyViewType = if (withFilter) StatementsEmptyViewType.Filtered else StatementsEmptyViewType.Active
        if (selectedType.value == StatementType.Active)
            // Only the selected tab's page is composed, and weight(1f) lets it take all the height
            // left below the tabs.
            StatementsPageView(
                items = activeItems,
                onAction = onAction,
                statementsType = emptyViewType,
                modifier = Modifier.weight(1f)
            )
        else
            StatementsPageView(
                items = completedItems,
                onAction = onAction,
                statementsType = emptyViewType,
                modifier = Modifier.weight(1f)
            )
    }
}

@PreviewLightDark
@Composable
private fun StatementsScreenTabsPreview() {
    // A sample with fixed timestamps and strings for the preview; the positional arguments must
    // follow the order of SznApplicationDTO's constructor.
    val statementDTO = remember {
        SznApplicationDTO(
            "1",
            1601113810000L,
            1601113810000L,
            1601113810000L,
            "findingSuitableJobProcess",
            "179",
            "eccdff58-65a9-3438-bebf-be4e64de6aed",
            "Отдел Борисовский ЦЗН",
            "(800)000-00-00",
            SznApplicationStateDTO("project", "Проект", true),
            "По представленным вакансиям необходимо пройти собеседования.",
            "дополнительная информация",
            "заголовок",
            listOf(StepDTO("Подача заявления", 1601113810000L, "комментарий")),
            emptyList(),
            listOf("string"),
            "Содействие гражданам в поиске подходящей работы",
            "status_success",
            "string"
        )
    }
    // Two copies that differ only in id, so the list shows two distinct rows.
    val items = remember { listOf(statementDTO.copy(id = "1111"), statementDTO.copy(id = "2222")) }
    val itemsState = remember { mutableStateOf(items) }
    // A single-emission flow of static PagingData; the same items back both tabs.
    val data = flowOf(PagingData.from(itemsState.value)).collectAsLazyPagingItems()
    RTThemePreview(
        modifier = Modifier.fillMaxSize()
    ) {
        StatementsView(
            modifier = Modifier.fillMaxSize(),
            activeItems = data,
            completedItems = data,
            onAction = { _, _ -> },
            inProgress = false,
            error = null,
            onRefreshStates = {},
            withFilter = false
        )
    }
}

@PreviewLightDark
@Composable
private fun StatementsViewErrorPreview() {
    // An empty list with a fixed IOException, so the error view is shown whenever inProgress is
    // false.
    val data = flowOf(PagingData.from(emptyList<SznApplicationDTO>())).collectAsLazyPagingItems()

    val inProgress = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    RTThemePreview(
        modifier = Modifier.fillMaxSize()
    ) {
        StatementsView(
            modifier = Modifier.fillMaxSize(),
            activeItems = data,
            completedItems = data,
            onAction = { _, _ -> },
            inProgress = inProgress.value,
            error = IOException("Test exception"),
            onRefreshStates = {
                scope.launch {
                    inProgress.value = true
                    delay(300)
                    inProgress.value = false
                }
            },
            withFilter = false
        )
    }
}
