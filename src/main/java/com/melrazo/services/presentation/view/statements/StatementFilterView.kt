/*
 * Builds the screen for editing a statement filter: two multi-select dropdowns for support
 * measures and application states, a date section and an apply button. The view-model entry point
 * collects its flows, turns missing lists into empty ones and hands everything to a
 * pull-to-refresh wrapper, which hosts the scrollable form. The form reads the current selection
 * from the model's filter flow and writes every change straight back through the model's select
 * and unselect methods, so the apply callback acts on what the model already holds. Dates are
 * edited either as one range or as two separate fields.
 */
package com.melrazo.services.presentation.view.statements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.RTIcons
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.design.theme.textStyle24sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTContentTitle
import com.melrazo.compose.design.view.RTDateBlock
import com.melrazo.compose.design.view.RTDateRangeBlock
import com.melrazo.compose.design.view.RTDropdownMultiSelector
import com.melrazo.compose.design.view.RTErrorView
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.services.R
import com.melrazo.core.R as CoreR
import com.melrazo.services.domain.models.statement.StatementFilterModel
import com.melrazo.services.presentation.viewmodel.statements.StatementFilterViewModel

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Default heading style for the date section; a caller can replace it through dateTitleStyle.
 */
private val titleStyle = textStyle24sp600w.copy(color = RTColors.black)

/**
 * Black 16sp semibold variant, declared public so it can be referenced outside this file, unlike
 * titleStyle.
 */
val filterSmallTitleStyle = textStyle16sp600w.copy(color = RTColors.black)

/**
 * Entry point wired to a view model. Its flows are collected here, and refresh and apply are
 * forwarded as method references, so pulling the form calls loadEntities and tapping the button
 * calls applyFilter.
 */
@Composable
fun StatementFilterView(
    modifier: Modifier,
    viewModel: StatementFilterViewModel
) {
    // Measures and states may be null before loading; they are replaced by empty lists in the call
    // below.
    val availableMeasures by viewModel.supportMeasuresStateFlow.collectAsState()
    val availableStates by viewModel.statesStateFlow.collectAsState()
    // Error and progress are collected with explicit starting values, so until these flows emit,
    // the form shows no error banner and no spinner.
    val error by viewModel.errorStateFlow.collectAsState(null)
    val isRefreshing by viewModel.inProgressStateFlow.collectAsState(false)

    // Padding goes on the refresh box, not the inner form, so the spinner and the scrolling
    // content share the same inset.
    StatementFilterView(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        model = viewModel.model,
        availableMeasures = availableMeasures ?: emptyList(),
        availableStates = availableStates ?: emptyList(),
        error = error,
        isRefreshing = isRefreshing,
        onRefresh = viewModel::loadEntities,
        applyFilter = viewModel::applyFilter
    )
}

/**
 * Adds pull-to-refresh around the form; the inner form fills the box and scrolls vertically,
 * because the refresh gesture is picked up from scrolling content.
 */
@Composable
private fun StatementFilterView(
    modifier: Modifier,
    model: StatementFilterModel,
    availableMeasures: Collection<SznServicesDTO>,
    availableStates: Collection<SznApplicationStateDTO>,
    error: Throwable?,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    applyFilter: () -> Unit
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier
    ) {
        StatementFilterView(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            model = model,
            availableMeasures = availableMeasures,
            availableStates = availableStates,
            error = error,
            applyFilter = applyFilter
        )
    }
}

/**
 * Parameters after applyFilter have defaults, letting a caller retitle the sections, insert
 * content above the fields through topContent, restyle the date heading or switch to split date
 * fields.
 */
@Composable
fun StatementFilterView(
    modifier: Modifier,
    model: StatementFilterModel,
    availableMeasures: Collection<SznServicesDTO>,
    availableStates: Collection<SznApplicationStateDTO>,
    error: Throwable?,
    applyFilter: () -> Unit,
    servicesTitle: String = stringResource(R.string.support_measure),
    dateTitle: String = stringResource(R.string.date_of_application),
    dateTitleStyle: TextStyle = titleStyle,
    splitDates: Boolean = false,
    applyText: String = stringResource(R.string.show),
    topContent: @Composable () -> Unit = {},
) {
    // Starts as null until the model's flow emits, and every read below uses a safe call, so an
    // absent filter shows no selections and no dates. Selections are shown only from this flow, so
    // a tap appears once the model emits the changed filter.
    val filter = model.statementFilterFlow.collectAsState(null)

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An error adds only a banner and a 16dp gap above the fields; the form stays usable with
        // whatever lists were loaded.
        if (error == null) {
            //Nothing
        } else {
            RTErrorView(
                modifier = Modifier.fillMaxWidth(),
                RTIcons.info,
                text = stringResource(R.string.errors_occurred_while_loading_references)
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        // Caller-supplied content sits between the error banner and the first section.
        topContent()

        RTContentTitle(
            Modifier,
            servicesTitle,
            false,
            false
        ) { }
        Spacer(Modifier.size(6.dp))

        // Selection is a set, and each tap adds or removes one service through the model rather
        // than replacing the whole set; option labels come from the DTO name.
        RTDropdownMultiSelector(
            modifier = Modifier.fillMaxWidth(),
            selectedItems = filter.value?.services ?: emptySet(),
            availableItems = availableMeasures,
            placeholder = stringResource(R.string.select),
            converter = { it.name },
            onSelectItem = { model.selectService(it) },
            onDeselectItem = { model.unselectService(it) },
        )

        Spacer(Modifier.size(20.dp))
        RTContentTitle(
            Modifier,
            stringResource(R.string.status),
            false,
            false
        ) { }
        Spacer(Modifier.size(6.dp))
        // Same add-or-remove pattern for application states, labelled by the state's name.
        RTDropdownMultiSelector(
            modifier = Modifier.fillMaxWidth(),
            selectedItems = filter.value?.states ?: emptySet(),
            availableItems = availableStates,
            placeholder = stringResource(R.string.select),
            converter = { it.name },
            onSelectItem = { model.selectState(it) },
            onDeselectItem = { model.unselectState(it) },
        )

        Spacer(Modifier.size(36.dp))
        // The date heading takes its text and style from parameters, while the dropdown headings
        // always go through RTContentTitle.
        Text(
            text = dateTitle,
            modifier = Modifier.fillMaxWidth(),
            style = dateTitleStyle
        )
        Spacer(Modifier.size(16.dp))

        // With splitDates each bound is set on its own, so one can change without touching the
        // other; otherwise a single range control passes both bounds to selectDate in one call.
        if (splitDates) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Both fields get weight 1f, so after the 12dp gap they split the row width
                // equally.
                DateField(
                    modifier = Modifier.weight(1f),
                    title = stringResource(CoreR.string.dialog_fragment_release_date_from_hint),
                    placeholder = stringResource(R.string.filter_date_from_placeholder),
                    dateMillis = filter.value?.startDate,
                    onChangeDate = { model.selectStartDate(it) },
                )
                DateField(
                    modifier = Modifier.weight(1f),
                    title = stringResource(CoreR.string.dialog_fragment_release_date_to_hint),
                    placeholder = stringResource(R.string.filter_date_to_placeholder),
                    dateMillis = filter.value?.endDate,
                    onChangeDate = { model.selectEndDate(it) },
                )
            }
        } else {
            val datePickerDialogModifier = Modifier.fillMaxWidth()
            // Start and end are read from the same filter snapshot, and onDateSelected hands both
            // back together to the model.
            RTDateRangeBlock(
                modifier = datePickerDialogModifier,
                startDateMillis = filter.value?.startDate,
                endDateMillis = filter.value?.endDate,
                null,
                onChangeDate = { start, end -> model.selectDate(start, end) },
                placeholder = stringResource(R.string.select_the_date)
            ) { }
        }

        // Takes the column's remaining height, pushing the button to the bottom when the column
        // has a bounded height.
        Spacer(Modifier.weight(1f))

        // Only this button calls applyFilter; editing the fields calls the model's select methods
        // and never applyFilter.
        RTButtonMain(
            modifier = Modifier.fillMaxWidth(),
            applyText,
            onClick = applyFilter,
        )

        Spacer(Modifier.size(8.dp))
    }
}

/**
 * One labelled date input for the split layout: a title, a 6dp gap and a date block holding a
 * millisecond timestamp or null, with every change passed straight to onChangeDate.
 */
@Composable
private fun DateField(
    modifier: Modifier,
    title: String,
    placeholder: String,
    dateMillis: Long?,
    onChangeDate: (Long?) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RTContentTitle(
            Modifier,
            title,
            false,
            false
        ) { }
        Spacer(Modifier.size(6.dp))

        RTDateBlock(
            modifier = Modifier.fillMaxWidth(),
            dateMillis = dateMillis,
            false,
            error = null,
            onChangeDate = onChangeDate,
            placeholder = placeholder,
            linkInteractionListener = { },
            showIcon = false
        )
    }
}

/**
 * Sample of the model-based form inside a pull-to-refresh box that never refreshes, with ten
 * measures that have long names and a starting IOException, so the error banner is visible.
 */
@Composable
private fun StatementFilterViewPreview() {
    val availableMeasures = remember {
        listOf(
            SznServicesDTO(
                code = "1",
                name = "Содействие гражданам в поиске подходящей работы",
                category = "One description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "2",
                name = "Содействие началу осуществления предпринимательской деятельности",
                category = "Two description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "3",
                name = "Проведение профессионального обучения безработных граждан",
                category = "Three description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "4",
                name = "Проведение профессионального обучения отдельных категорий граждан",
                category = "Four description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "5",
                name = "Организация временного трудоустройства безработных граждан",
                category = "Five description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "6",
                name = "Содействие гражданам в переезде или переселении",
                category = "Six description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "7",
                name = "Психологическая поддержка безработных граждан",
                category = "Seven description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "8",
                name = "Организация проведения общественных работ",
                category = "Eight description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "9",
                name = "Организация сопровождения при содействии занятости инвалидов",
                category = "Nine description",
                startFormName = null, manual = null, actions = null
            ),
            SznServicesDTO(
                code = "10",
                name = "Социальная адаптация граждан, ищущих работу, безработных граждан",
                category = "Ten description",
                startFormName = null, manual = null, actions = null
            ))
    }
    val availableStates = remember {
        listOf(
            SznApplicationStateDTO(
                state = "project",
                name = "Проект",
                applicationActive = true
            ),
            SznApplicationStateDTO(
                state = "draft",
                name = "Черновик",
                applicationActive = true
            ),
            SznApplicationStateDTO(
                state = "canceled",
                name = "Отменена",
                applicationActive = true
            )
        )
    }
    // A fresh model built from the default filter, remembered so selections survive recomposition
    // while the preview runs.
    val model = remember { StatementFilterModel(StatementFilter.defaultFilter) }
    // Held in state so clearing it would hide the banner; in this preview nothing clears it.
    val exception = remember { mutableStateOf<Throwable?>(IOException("Test exception")) }

    RTThemePreview { modifier ->
        PullToRefreshBox(
            isRefreshing = false,
            onRefresh = { },
            modifier = modifier,
        ) {
            StatementFilterView(
                modifier = Modifier.fillMaxWidth(),
                model = model,
                availableMeasures = availableMeasures,
                availableStates = availableStates,
                error = exception.value,
                applyFilter = { },
            )
        }
    }
}

/**
 * Interactive preview through the private pull-to-refresh overload, with three short measure names
 * and the same three states; pulling down clears the starting error.
 */
@Preview(showBackground = true)
@Composable
private fun StatementFilterScreenPreview() {
    val availableMeasures = remember {
        listOf(
            SznServicesDTO(
                code = "1",
                name = "One",
                category = "One description",
                startFormName = null, manual = null, actions = null,
            ),
            SznServicesDTO(
                code = "2",
                name = "Two",
                category = "Two description",
                startFormName = null, manual = null, actions = null,
            ),
            SznServicesDTO(
                code = "3",
                name = "Three",
                category = "Three description",
                startFormName = null, manual = null, actions = null,
            ))
    }
    val availableStates = remember {
        listOf(
            SznApplicationStateDTO(
                state = "project",
                name = "Проект",
                applicationActive = true
            ),
            SznApplicationStateDTO(
                state = "draft",
                name = "Черновик",
                applicationActive = true
            ),
            SznApplicationStateDTO(
                state = "canceled",
                name = "Отменена",
                applicationActive = true
            )
        )
    }
    val model = remember { StatementFilterModel(StatementFilter.defaultFilter) }
    val exception = remember { mutableStateOf<Throwable?>(IOException("Test exception")) }
    // Scope tied to the preview's composition, so a launched refresh is cancelled if the preview
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Refresh flag kept in state so the spinner follows it on each recomposition.
    val isRefreshing = remember { mutableStateOf(false) }

    RTThemePreview { modifier ->
        StatementFilterView(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            model = model,
            availableMeasures = availableMeasures,
            availableStates = availableStates,
            error = exception.value,
            isRefreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                // Finishes the preview refresh in the background
                scope.launch(Dispatchers.IO) {
                    // Clearing the error removes the banner and resetting the flag stops the
                    // spinner, which stands in for a successful reload.
                    exception.value = null
                    isRefreshing.value = false
                }
            },
            applyFilter = {},
        )
    }
}
