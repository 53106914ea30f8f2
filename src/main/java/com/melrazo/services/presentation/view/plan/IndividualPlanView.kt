/*
 * Shows a person's individual plan as a pull-to-refresh list: an optional error row, then, once a
 * plan card exists, a header plus a fixed set of tappable section rows. The public composable
 * reads the view model's flows and hands plain values and method references to a private stateless
 * overload, which only draws. Pulling down calls the view model's refresh, and the spinner follows
 * whether its state is ShowProgress. The two previews drive the stateless overload directly with a
 * sample card, a sample error and a local refresh flag.
 */
package com.melrazo.services.presentation.view.plan

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.RTIcons
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.design.view.RTErrorView
import com.melrazo.compose.design.view.RTIconTextBlock
import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlansState
import com.melrazo.core.domain.models.services.plan.IndividualPlansStateColorType
import com.melrazo.services.R
import com.melrazo.services.presentation.viewmodel.IndividualPlanViewModel
import com.melrazo.services.presentation.viewmodel.IndividualPlanViewModelState

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val titleStyle = textStyle16sp600w.copy(color = RTColors.black)

/**
 * Each collectAsState call subscribes to one view model flow, and any new emission recomposes this
 * function. The values are then passed on as plain data, so the stateless overload has no link to
 * the view model.
 */
@Composable
fun IndividualPlanView(
    modifier: Modifier,
    viewModel: IndividualPlanViewModel,
) {
    // May be null, and then no plan rows are drawn at all. Only the error row, if any, can appear.
    val dto = viewModel.lastPlanFlow.collectAsState().value
    // Read separately from the plan, so an error and a plan card can be shown together on screen.
    val e = viewModel.lastErrorFlow.collectAsState().value
    // The spinner is on only while the state is ShowProgress. Any other state, including an error
    // state, hides it.
    val isRefresh = viewModel.state.collectAsState().value is IndividualPlanViewModelState.ShowProgress
    // An initial value is needed here, which means actionProcessing is a plain Flow rather than a
    // StateFlow. Until it first emits, the header treats actions as idle.
    val isActionProcessing = viewModel.actionProcessing.collectAsState(initial = false).value
    // Method references are bound to this viewModel instance, so taps and pulls go straight to it
    // with no extra lambdas.
    IndividualPlanView(
        modifier = modifier,
        dto = dto,
        e = e,
        isRefresh = isRefresh,
        isActionProcessing = isActionProcessing,
        onRefresh = viewModel::refresh,
        onClickPrint = viewModel::print,
        onAction = viewModel::onAction,
        showPlanPersonInfo = viewModel::showPlanPersonInfo,
        showPlanSuitableWork = viewModel::showPlanSuitableWork,
        showPlanServices = viewModel::showPlanServices,
        showPlanPersonalVisits = viewModel::showPlanPersonalVisits,
        showPlanPaymentTimeline = viewModel::showPlanPaymentTimeline,
        showPlanRights = viewModel::showPlanRights,
        showPlanContacts = viewModel::showPlanContacts,
    )
}

/**
 * Draws only from its parameters, with no state of its own, which lets the previews supply fake
 * data and no-op callbacks.
 */
@Composable
private fun IndividualPlanView(
    modifier: Modifier,
    dto: IndividualPlanCardDTO?,
    e: Throwable?,
    isRefresh: Boolean,
    isActionProcessing: Boolean,
    onRefresh: () -> Unit,
    onClickPrint: () -> Unit,
    onAction: (IndividualPlanCardDTO, IndividualPlanAction) -> Unit,
    showPlanPersonInfo: () -> Unit,
    showPlanSuitableWork: () -> Unit,
    showPlanServices: () -> Unit,
    showPlanPersonalVisits: () -> Unit,
    showPlanPaymentTimeline: () -> Unit,
    showPlanRights: () -> Unit,
    showPlanContacts: () -> Unit,
) {
    // The gesture only calls onRefresh, and the spinner shows only what isRefresh says. If a
    // refresh never moves the state into ShowProgress, no spinner appears even though the reload
    // runs.
    PullToRefreshBox(
        isRefreshing = isRefresh,
        onRefresh = onRefresh,
        modifier = modifier,
    ) {
        //for refresh works, needs a scrollable
        LazyColumn(Modifier.fillMaxSize()) {
            // The error row goes first, above the plan. If a refresh fails after an earlier load,
            // the user sees the error and the older plan together.
            if (e != null) {
                item {
                    // The title tries localizedMessage, then message, then the resource string. By
                    // default a Throwable's localizedMessage returns message, so the resource
                    // string shows when the error has no message, as with IOException().
                    RTErrorView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        icon = RTIcons.info,
                        text = e.localizedMessage
                            ?: e.message
                            ?: stringResource(R.string.individual_plan_server_error),
                    )
                }
            }
            // When both dto and e are null, the list has no items.
            if (dto != null) {
                // The header gets the whole card, so onAction can pass that card along with the
                // chosen action. Its processing flag comes from actionProcessing, not from the
                // refresh state.
                item {
                    IndividualPlanHeaderView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        plan = dto,
                        onAction = onAction,
                        actionProcessing = isActionProcessing,
                        stateComment = dto.stateComment,
                    )
                }
                item {
                }
                // Unlike the rows below, the print row has a title but no description.
                item {
                    RTIconTextBlock(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = RTIcons.printer,
                        text = stringResource(R.string.individual_plan_section_print),
                        onClick = onClickPrint,
                    )
                }
                // This and the following section rows call their callbacks with no arguments. The
                // list order is fixed in code: person, suitable work, services, visits, payment
                // timeline, rights, contacts.
                item {
                    RTIconTextBlock(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = RTIcons.profile,
                        title = stringResource(R.string.individual_plan_section_person_title),
                        description = stringResource(R.string.individual_plan_section_person_description),
                        onClick = showPlanPersonInfo,
                    )
                }
                item {
                    RTIconTextBlock(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = RTIcons.suitecase,
                        title = stringResource(R.string.individual_plan_section_suitecase_title),
                        description = stringResource(R.string.individual_plan_section_suitecase_description),
                        onClick = showPlanSuitableWork,
                    )
                }
                item {
                    RTIconTextBlock(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = RTIcons.star,
                        title = stringResource(R.string.individual_plan_section_star_title),
                        description = stringResource(R.string.individual_plan_section_star_description),
                        onClick = showPlanServices,
                    )
                }
                item {
                    RTIconTextBlock(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = RTIcons.home,
                        title = stringResource(R.string.individual_plan_section_visits_title),
                        description = stringResource(R.string.individual_plan_section_visits_description),
                        onClick = showPlanPersonalVisits,
                    )
                }
                item {
                    RTIconTextBlock(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = RTIcons.calendarCheck,
                        title = stringResource(R.string.individual_plan_section_payment_timeline_title),
                        description = stringResource(R.string.individual_plan_section_payment_timeline_description),
                        onClick = showPlanPaymentTimeline,
                    )
                }
                // Like every section row, this one depends on a loaded dto only to be shown. Its
                // callback does not receive the card.
                item {
                    RTIconTextBlock(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = RTIcons.goverment,
                        title = stringResource(R.string.individual_plan_section_rights_title),
                        description = stringResource(R.string.individual_plan_section_rights_description),
                        onClick = showPlanRights,
                    )
                }
                // This is the last row in the list. Any new section added after it will appear
                // below the contacts row.
                item {
                    RTIconTextBlock(
                        modifier = Modifier.fillMaxWidth(),
                        iconResId = RTIcons.outlinePhone,
                        title = stringResource(R.string.individual_plan_section_outline_phone_title),
                        description = stringResource(R.string.individual_plan_section_outline_phone_description),
                        onClick = showPlanContacts,
                    )
                }
            }
        }
    }
}

/**
 * Renders the stateless overload with both a sample error and an Approved card, so the error row
 * and the full plan appear at once.
 */
@Preview
@Composable
fun IndividualPlanViewPreview() {
    // Kept in remember so the flag survives recomposition. Writing to it recomposes the preview
    // and toggles the spinner.
    val isRefreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Remembered so the sample card is built once and not on every recomposition.
    val dto = remember {
        IndividualPlanCardDTO(
            name = "16 декабря 2025",
            description = null,
            stateComment = """
Ваш план не был согласован по причине: не принятия решения в установленный срок""".trim(),
            state = IndividualPlansState.Approved,
            stateColorType = IndividualPlansStateColorType.Default,
            stateName = "Не согласован",
            modified = 1765918780943L,
            isAppealPossible = true,
            claimUnemploymentBenefits = true,
            dateOfApproval = null,
            changePaymentsTimeline = null,
            changeAssignedServices = null,
            changeCitizensRightsAndDuties = null,
            changeSpecialistsRightsAndDuties = null,
        )
    }
    RTTheme {
        IndividualPlanView(
            modifier = Modifier.fillMaxSize(),
            dto = dto,
            e = IOException(stringResource(R.string.individual_plan_server_error)),
            isRefresh = isRefreshing.value,
            onRefresh = {
                scope.launch(Dispatchers.IO) {
                    isRefreshing.value = true
                    delay(300L)
                    isRefreshing.value = false
                }
            },
            onClickPrint = {},
            isActionProcessing = false,
            onAction = { _, _ -> },
            showPlanPersonInfo = {},
            showPlanSuitableWork = {},
            showPlanServices = {},
            showPlanPersonalVisits = {},
            showPlanPaymentTimeline = {},
            showPlanRights = {},
            showPlanContacts = {},
        )
    }
}

/**
 * Same setup as the first preview, but the card state is Approval and isActionProcessing is true,
 * showing the header in its processing look.
 */
@Preview
@Composable
fun IndividualPlanViewApprovalPreview() {
    val isRefreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // This sample card differs from the first preview's card only in its state value.
    val dto = remember {
        IndividualPlanCardDTO(
            name = "16 декабря 2025",
            description = null,
            stateComment = """
Ваш план не был согласован по причине: не принятия решения в установленный срок""".trim(),
            state = IndividualPlansState.Approval,
            stateColorType = IndividualPlansStateColorType.Default,
            stateName = "Не согласован",
            modified = 1765918780943L,
            isAppealPossible = true,
            claimUnemploymentBenefits = true,
            dateOfApproval = null,
            changePaymentsTimeline = null,
            changeAssignedServices = null,
            changeCitizensRightsAndDuties = null,
            changeSpecialistsRightsAndDuties = null,
        )
    }
    RTTheme {
        IndividualPlanView(
            modifier = Modifier.fillMaxSize(),
            dto = dto,
            e = IOException(stringResource(R.string.individual_plan_server_error)),
            isRefresh = isRefreshing.value,
            isActionProcessing = true,
            onRefresh = {
                scope.launch(Dispatchers.IO) {
                    isRefreshing.value = true
                    delay(300L)
                    isRefreshing.value = false
                }
            },
            onClickPrint = {},
            onAction = { _, _ -> },
            showPlanPersonInfo = {},
            showPlanSuitableWork = {},
            showPlanServices = {},
            showPlanPersonalVisits = {},
            showPlanPaymentTimeline = {},
            showPlanRights = {},
            showPlanContacts = {},
        )
    }
}
