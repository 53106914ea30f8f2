/*
 * Shows a filter form where the user picks programs and statuses for statements, then presses a
 * button to apply the choice. Three overloads of EkpStatementFilterView are layered. The public
 * one taking a view model collects its flows and passes plain values down. The private one wraps
 * the form in a pull-to-refresh box. The public stateless one draws the form from an
 * EkpStatementFilterModel. Selections go straight to the model, and the shown selection comes back
 * only through the model's statementFilterFlow. Two private previews feed the layers with fixed
 * data.
 */
package com.melrazo.services.presentation.view.ekpstatements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.RTIcons
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle24sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTContentTitle
import com.melrazo.compose.design.view.RTDropdownMultiSelector
import com.melrazo.compose.design.view.RTErrorView
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.services.EkpStatementFilter
import com.melrazo.services.R
import com.melrazo.services.domain.models.statement.EkpStatementFilterModel
import com.melrazo.services.presentation.viewmodel.ekpstatements.EkpStatementFilterViewModel

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val titleStyle = textStyle24sp600w.copy(color = RTColors.black)

@Suppress("OPT_IN_USAGE") @Composable
private fun EkpStatementFilterViewPreview() {
    // An empty program list leaves the program dropdown with nothing to choose, so only the status
    // dropdown has options in this preview.
    val programs = remember { emptyList<TypeDTO>() }
    val states = remember {
        listOf(
            TypeDTO("contractIsConcluded", "Договор заключён"),
            TypeDTO("amendContract", "Договор отправлен на доработку"),
            TypeDTO("contractIsTerminated", "Договор расторгнут"),
            TypeDTO("additionalSign", "Документ на подписании"),
            TypeDTO("waitingSign", "Документ на подписании"),
            TypeDTO("waitingSignAdditional", "Документ на подписании"),
            TypeDTO("waitingSigningEmployerAdditional", "Документ ожидает подписания"),
            TypeDTO("waitingSigningSitizen", "Документ ожидает подписания")
        )
    }
    val model = remember { EkpStatementFilterModel(EkpStatementFilter.defaultFilter) }
    // The error starts non-null so the error banner is drawn in the preview.
    val error: MutableState<Throwable?> = remember { mutableStateOf(IOException("Test exception")) }
    RTThemePreview {
        // The refresh box is built here by hand around the stateless overload, which mirrors what
        // the private overload does.
        PullToRefreshBox(
            isRefreshing = false,
            onRefresh = {},
            modifier = it,
        ) {
            // The modifier passed here has no scroll, unlike the path through the private
            // overload.
            EkpStatementFilterView(
                modifier = Modifier.fillMaxWidth(),
                model = model,
                availableStates = states,
                availablePrograms = programs,
                error = error.value,
                applyFilter = {},
            )
        }
    }
}

@Suppress("OPT_IN_USAGE") @Composable
private fun EkpStatementFilterScreenPreview() {
    val availablePrograms = remember { emptyList<TypeDTO>() }
    val availableStates = remember { emptyList<TypeDTO>() }
    val model = remember { EkpStatementFilterModel(EkpStatementFilter.defaultFilter) }
    val error: MutableState<Throwable?> = remember { mutableStateOf(IOException("Test exception")) }
    // The coroutine scope is tied to the preview's composition, so the simulated refresh below is
    // cancelled if the preview leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val inProgress = remember { mutableStateOf(false) }
    RTThemePreview {
        // Calls the private overload, so the pull-to-refresh gesture and spinner can be tried
        // without a view model.
        EkpStatementFilterView(
            modifier = it.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            model = model,
            availableStates = availableStates,
            availablePrograms = availablePrograms,
            error = error.value,
            isRefreshing = inProgress.value,
            onRefresh = {
                inProgress.value = true
                coroutineScope.launch(Dispatchers.IO) {
                    // Simulates loading. After 300 ms the spinner stops and the error is cleared,
                    // which removes the banner on the next recomposition.
                    delay(300)
                    inProgress.value = false
                    error.value = null
                }
            },
            applyFilter = {},
        )
    }
}

@Composable
fun EkpStatementFilterView(
    modifier: Modifier,
    viewModel: EkpStatementFilterViewModel
) {
    // These two flows are collected without an initial value, and their values are made non-null
    // with orEmpty below. Until lists arrive, both dropdowns show no options.
    val availablePrograms by viewModel.programsStateFlow.collectAsState()
    val availableStates by viewModel.statesStateFlow.collectAsState()
    // Error and progress are collected with explicit defaults, so the first frame shows no banner
    // and no spinner.
    val error by viewModel.errorStateFlow.collectAsState(null)
    val inProgress by viewModel.inProgressStateFlow.collectAsState(false)
    // Horizontal and vertical padding is added only on this view-model path. The caller's modifier
    // ends up on the refresh box.
    EkpStatementFilterView(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        model = viewModel.model,
        availablePrograms = availablePrograms.orEmpty(),
        availableStates = availableStates.orEmpty(),
        error = error,
        isRefreshing = inProgress,
        onRefresh = remember(viewModel) { viewModel::loadEntities },
        applyFilter = remember(viewModel) { viewModel::applyFilter },
    )
}

/**
 * [availablePrograms], [availableStates] - non-nullable
 */
@Composable
private fun EkpStatementFilterView(
    modifier: Modifier,
    model: EkpStatementFilterModel,
    availablePrograms: Collection<TypeDTO>,
    availableStates: Collection<TypeDTO>,
    error: Throwable?,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    applyFilter: () -> Unit
) {
    // The caller's modifier goes to the box, so its size and padding frame both the refresh
    // indicator and the form.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
    ) {
        // The inner form gets its own fill-and-scroll modifier. The vertical scroll lets the pull
        // gesture reach the box even when the content is short.
        EkpStatementFilterView(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            model = model,
            availablePrograms = availablePrograms,
            availableStates = availableStates,
            error = error,
            applyFilter = applyFilter,
        )
    }
}

/**
 * [availableStates], [availablePrograms] - non-nullable
 */
@Composable
fun EkpStatementFilterView(
    modifier: Modifier,
    model: EkpStatementFilterModel,
    availableStates: Collection<TypeDTO>,
    availablePrograms: Collection<TypeDTO>,
    error: Throwable?,
    applyFilter: () -> Unit
) {
    // filter is null until statementFilterFlow emits. Until then both dropdowns show an empty
    // selection through orEmpty.
    val filter by model.statementFilterFlow.collectAsState(null)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any non-null error shows the same fixed message. The throwable's own type and text are
        // not shown.
        if (null != error) {
            RTErrorView(
                modifier = Modifier.fillMaxWidth(),
                icon = RTIcons.info,
                text = stringResource(R.string.errors_occurred_while_loading_references)
            )
            Spacer(Modifier.size(16.dp))
        }
        RTContentTitle(
            text = stringResource(R.string.ekp_filter_program_title),
            isInFocus = false,
            isError = false,
            linkInteractionListener = {},
        )
        Spacer(Modifier.size(6.dp))
        // Picking or dropping a program calls the model. The checked items shown come only from
        // filter.programs, so the dropdown changes only after the model emits a new filter.
        RTDropdownMultiSelector(
            modifier = Modifier.fillMaxWidth(),
            selectedItems = filter?.programs.orEmpty(),
            availableItems = availablePrograms,
            placeholder = stringResource(R.string.select),
            converter = { value -> value.text.orEmpty() },
            onSelectItem = remember(model) { model::selectProgram },
            onDeselectItem = remember(model) { model::unselectProgram },
        )
        Spacer(Modifier.size(20.dp))
        RTContentTitle(
            text = stringResource(R.string.status),
            isInFocus = false,
            isError = false,
            linkInteractionListener = {},
        )
        Spacer(Modifier.size(6.dp))
        // Same flow as the program selector, but bound to filter.states and the model's state
        // methods.
        RTDropdownMultiSelector(
            modifier = Modifier.fillMaxWidth(),
            selectedItems = filter?.states.orEmpty(),
            availableItems = availableStates,
            placeholder = stringResource(R.string.select),
            converter = { value -> value.text.orEmpty() },
            onSelectItem = remember(model) { model::selectState },
            onDeselectItem = remember(model) { model::unselectState },
        )
        // The weighted spacer takes whatever height the Column has left, so the button sits below
        // it at the end of the form.
        Spacer(Modifier.weight(1f))
        // The button only calls applyFilter. On the view-model path that is
        // viewModel::applyFilter; the selection itself has already been pushed to the model by the
        // dropdowns.
        RTButtonMain(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.show),
            onClick = applyFilter
        )
        Spacer(Modifier.size(8.dp))
    }
}
