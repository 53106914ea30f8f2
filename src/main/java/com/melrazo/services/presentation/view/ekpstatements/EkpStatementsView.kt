/*
 * Shows a paged list of education applications, wiring a view model's paging flow, filter flag and
 * click handler into a page view. The public composable collects the view model's statements as
 * LazyPagingItems and its filter-empty flow as state, then hands them down through private
 * overloads that differ only by parameter list. One overload shows an error view when a Throwable
 * is given and otherwise falls through to the overload that picks the empty-state kind and draws
 * EkpStatementsPageView. The two previews feed the same path with fixed, empty PagingData instead
 * of a view model.
 */
package com.melrazo.services.presentation.view.ekpstatements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTPreview
import com.melrazo.core.domain.models.services.EkpEducationApplicationDTO
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.StepDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.services.presentation.viewmodel.ekpstatements.EkpStatementsViewModel
import kotlinx.coroutines.flow.flowOf

@Composable
fun EkpStatementsView(
    statementsViewModel: EkpStatementsViewModel,
    modifier: Modifier
) {
    // Collecting here ties the paging flow to this composition, and items load as the page view
    // reads from the returned LazyPagingItems.
    val statements: LazyPagingItems<EkpEducationApplicationDTO> = statementsViewModel.statements.collectAsLazyPagingItems()
    // Until the flow emits, the initial value true makes filterEmpty true, so withFilter is false
    // and the unfiltered empty state is chosen.
    val filterEmpty: Boolean by statementsViewModel.filterEmptyFlow.collectAsState(initial = true)
    // With named arguments and no error parameter, this call resolves to the four-parameter
    // overload, not the error-aware one.
    EkpStatementsView(
        modifier = modifier,
        activeItems = statements,
        withFilter = !filterEmpty,
        onAction = remember(statementsViewModel) { statementsViewModel::onClickStatement }
    )
}

@Composable
private fun EkpStatementsView(
    modifier: Modifier,
    activeItems: LazyPagingItems<EkpEducationApplicationDTO>,
    onAction: (EkpEducationApplicationDTO, ActionDTO) -> Unit,
    withFilter: Boolean,
    error: Throwable?
) = Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    val localError: Throwable? = error
    // A present error replaces the list entirely; the caller's modifier reaches only the list
    // branch, while the error view and the Column always fill the available size.
    if (localError != null) {
        EkpStatementsErrorView(
            modifier = Modifier.fillMaxSize(),
            error = localError
        )
    } else {
        EkpStatementsView(
            modifier = modifier,
            activeItems = activeItems,
            withFilter = withFilter,
            onAction = onAction
        )
    }
}

@Composable
private fun EkpStatementsView(
    modifier: Modifier,
    activeItems: LazyPagingItems<EkpEducationApplicationDTO>,
    withFilter: Boolean,
    onAction: (EkpEducationApplicationDTO, ActionDTO) -> Unit
) {
    return EkpStatementsPageView(
        modifier = modifier,
        statementsType = when {
            // Example: a filter is set, so filterEmpty is false and withFilter is true, giving
            // Filtered; with no filter the result is Active, so an empty list is shown as having
            // no statements rather than no matches.
            !withFilter -> EkpStatementsEmptyViewType.Active
            else -> EkpStatementsEmptyViewType.Filtered
        },
        items = activeItems,
        onAction = onAction
    )
}

@Composable
@RTPreview
private fun EkpStatementsScreenTabsPreview() {
    val statement = remember {
        SznApplicationDTO(
            "1",
            1601113810000,
            1601113810000,
            1601113810000,
            "findingSuitableJobProcess",
            "179",
            "eccdff58-65a9-3438-bebf-be4e64de6aed",
            "Отдел Борисовский ЦЗН",
            "(812)331-00-86",
            SznApplicationStateDTO(
                state = "project",
                name = "Проект",
                applicationActive = true
            ),
            "По представленным вакансиям необходимо пройти собеседования.",
            "дополнительная информация",
            "заголовок",
            listOf(
                StepDTO(
                    name = "Подача заявления",
                    date = 1601113810000,
                    comment = "комментарий"
                )
            ),
            emptyList(),
            listOf("string"),
            "Содействие гражданам в поиске подходящей работы",
            "status_success",
            "string"
        )
    }
    val emptyList: List<EkpEducationApplicationDTO> = remember { emptyList<EkpEducationApplicationDTO>() }
    val statements = remember { mutableStateOf(emptyList) }
    // PagingData.from turns the in-memory list into one fixed page, so the list renders with no
    // pager or loading; the list is empty, so the page view shows its empty state.
    val activeItems: LazyPagingItems<EkpEducationApplicationDTO> = flowOf(PagingData.from(statements.value)).collectAsLazyPagingItems()
    RTThemePreview(
        modifier = Modifier.fillMaxSize(),
        content = {
            EkpStatementsView(
                modifier = Modifier.fillMaxSize(),
                activeItems = activeItems,
                withFilter = false,
                onAction = remember { { _, _ -> } }
            )
        }
    )
}

@Composable
@RTPreview
private fun EkpStatementsViewErrorPreview() {
    // The same empty single-page data with withFilter false makes this preview render the Active
    // empty state through the same overload as the other preview.
    val activeItems: LazyPagingItems<EkpEducationApplicationDTO> = flowOf(PagingData.from(emptyList<EkpEducationApplicationDTO>())).collectAsLazyPagingItems()
    RTThemePreview(
        modifier = Modifier.fillMaxSize(),
        content = {
            EkpStatementsView(
                modifier = Modifier.fillMaxSize(),
                activeItems = activeItems,
                withFilter = false,
                onAction = remember { { _, _ -> } }
            )
        }
    )
}
