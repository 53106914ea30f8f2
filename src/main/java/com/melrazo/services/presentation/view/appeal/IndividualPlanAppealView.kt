/*
 * Renders a multi-step appeal form against an individual plan, one section at a time inside a
 * single scrolling list. The public composable collects the view model's current-step flow and
 * four Result-wrapped list flows. It reduces each list to plain data and passes it, with the view
 * model's callbacks, to a private overload that builds the list. That overload emits a header for
 * all steps, then the rows of the current step, then either a consent checkbox and submit button
 * on the last step or a next button, and always a cancel button. Comments typed in every step are
 * read and written through one shared AppealCommentsModel.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.design.view.RTCheckboxItem
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.core.domain.models.services.appeal.CitizenDistinctCategoryIp
import com.melrazo.core.domain.models.services.appeal.IndividualPlanPlannedServiceDTO
import com.melrazo.core.domain.models.services.appeal.IndividualPlanProfileGroupDTO
import com.melrazo.core.domain.models.services.appeal.IndividualPlanVisitDTO
import com.melrazo.core.domain.models.services.appeal.SuitableJobDTO
import com.melrazo.services.domain.models.appeal.AppealCommentsModel
import com.melrazo.services.domain.models.appeal.IndividualPlanAppealState
import com.melrazo.services.domain.models.appeal.IndividualPlanAppealStateIndexed
import com.melrazo.services.presentation.viewmodel.IndividualPlanAppealViewModel

/**
 * Entry point that binds the view model to the list-building overload; it only adapts flows to
 * values and method references, keeping no state of its own.
 */
@Composable
fun IndividualPlanAppealView(
    modifier: Modifier,
    viewModel: IndividualPlanAppealViewModel
) {
    // Until the step flow emits, firstStepIndexed is shown, so the form always opens on a real
    // step rather than an empty screen.
    val appealStateIndexed: IndividualPlanAppealStateIndexed by viewModel.appealState
        .collectAsState(IndividualPlanAppealViewModel.firstStepIndexed)
    // A null Result means nothing has arrived yet; a failed Result is treated the same way below,
    // so a step whose load failed renders no rows instead of an error.
    val profileGroups: Result<List<IndividualPlanProfileGroupDTO>>? by viewModel.profileGroupsFlow
        .collectAsState()
    val suitableJobs: Result<List<SuitableJobDTO>>? by viewModel.suitableJobsFlow.collectAsState()
    val plannedServices: Result<List<IndividualPlanPlannedServiceDTO>>? by viewModel.plannedServicesFlow
        .collectAsState()
    val visits: Result<List<IndividualPlanVisitDTO>>? by viewModel.visitsFlow.collectAsState()
    // The comments model is read as a plain property, not as state; the getter and setter
    // references passed below are bound to this one instance, so comments from every step
    // accumulate in the same object.
    val appealCommentsModel: AppealCommentsModel = viewModel.appealCommentsModel
    IndividualPlanAppealView(
        modifier = modifier,
        model = appealCommentsModel,
        step = appealStateIndexed,
        steps = IndividualPlanAppealViewModel.APPEAL_STEPS_INDEXED,
        profileGroups = profileGroups?.getOrNull() ?: emptyList(),
        suitableJobs = suitableJobs?.getOrNull() ?: emptyList(),
        plannedServices = plannedServices?.getOrNull() ?: emptyList(),
        visits = visits?.getOrNull() ?: emptyList(),
        onNextStep = viewModel::onNextStep,
        onCancel = viewModel::onCancel,
        onComplete = viewModel::onComplete
    )
}

/**
 * Builds the lazy list from ready data; its only local state is the consent flag and the scroll
 * position, which keeps it usable from the preview without a view model.
 */
@Composable
private fun IndividualPlanAppealView(
    modifier: Modifier,
    model: AppealCommentsModel,
    step: IndividualPlanAppealStateIndexed,
    steps: List<IndividualPlanAppealStateIndexed>,
    profileGroups: List<IndividualPlanProfileGroupDTO>,
    suitableJobs: List<SuitableJobDTO>,
    plannedServices: List<IndividualPlanPlannedServiceDTO>,
    visits: List<IndividualPlanVisitDTO>,
    onNextStep: () -> Unit,
    onCancel: () -> Unit,
    onComplete: () -> Unit
) {
    // Consent flag for the last step, held in plain remember, so it survives recomposition and
    // step changes within this composition but starts false whenever the composable enters
    // composition anew.
    val notNeedAgree = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Keyed on step.index, so the effect restarts on every step change and scrolls back to the
    // top; a restart cancels any scroll still animating from the previous change.
    LaunchedEffect(step.index) {
        listState.animateScrollToItem(0)
    }
    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // Item 0, the target of the scroll above, is this empty item, so the list returns to its
        // very start.
        item { }
        item {  }
        // Receives both the current step and the full step list, so it can show where the user is
        // among all sections.
        item {
            AppealAllSectionsView(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxSize(),
                activeState = step,
                steps = steps
            )
        }
        /* Содержимое текущего шага */
        when(step.state) {
            // Each step builder receives this LazyListScope and adds its own items straight into
            // this column, so all rows share one scroll state instead of nesting a second
            // scrolling list; the getter and setter pair lets the builder show and update each
            // profile's comment.
            IndividualPlanAppealState.ProfileGroups -> appealProfileGroupsView(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                profileGroups,
                model::getProfileComment,
                model::setProfileComment
            )
            // Suitable jobs take two comment pairs, one for the appeal comment and one for the
            // category comment, since a job row carries distinct categories as well.
            IndividualPlanAppealState.SuitableJobs -> appealSuitableJobsView(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                suitableJobs,
                model::getAppealComment,
                model::setAppealComment,
                model::getCategoryComment,
                model::setCategoryComment
            )
            // Planned services read and store their comments through the model's service comment
            // pair.
            IndividualPlanAppealState.PlannedServices -> appealPlannedServicesView(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                plannedServices,
                model::getServiceComment,
                model::setServiceComment
            )
            // Visits read and store their comments through the model's visit comment pair.
            IndividualPlanAppealState.Visits -> appealVisitsView(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                visits,
                model::getVisitComment,
                model::setVisitComment
            )
        }
        /* Если это последний шаг, кладется согласие с тем, что подать апелляцию можно только один раз,
        * и кнопка "Отправить апелляцию" */
        if (step.index == steps.lastIndex) {
            // With four steps lastIndex is 3, so the consent row appears only when step.index is
            // 3; an empty step list gives lastIndex -1, and that branch is never taken.
            item {
                RTCheckboxItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    label = "Я понимаю, что подать апелляцию могу только один раз".toAnnotatedString {},
                    checked = notNeedAgree.value,
                    false,
                    true,
                    true
                ) {
                    // The lambda receives the new checked value and stores it, which recomposes
                    // the submit button below with the updated enabled flag.
                    notNeedAgree.value = it
                }
            }
            item {
                // Submitting stays disabled until the consent box is ticked, so onComplete can
                // only be reached after agreeing.
                RTButtonMain(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    text = "Отправить апелляцию",
                    enabled = notNeedAgree.value,
                    onClick = onComplete
                )
            }
            /* Если это не последний шаг, кладется кнопка "Далее" */
        } else {
            // This view never advances the step itself; it only calls onNextStep and redraws when
            // a new step arrives from the caller.
            item {
                RTButtonMain(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    text = "Далее",
                    onClick = onNextStep
                )
            }
        }
        /* Отмена отображается всегда */
        item {
            // Shown on every step, including the last, and only forwards to onCancel.
            RTButtonSecondary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                text = "Отмена",
                onClick = onCancel
            )
        }
    }
}

/**
 * Drives the list-building overload with sample data and a local step index, so steps can be
 * clicked through without a view model.
 */
@Composable
private fun IndividualPlanAppealPreview() {
    // The step index selects from APPEAL_STEPS_INDEXED; since the next button exists only on
    // non-last steps, incrementing never goes past lastIndex.
    val state = remember { mutableIntStateOf(0) }
    // Remembered so comments entered in the preview survive recomposition, as the shared model
    // would in the real screen.
    val model = remember { AppealCommentsModel() }
    // The theme wrapper supplies the modifier that is handed down to the list.
    RTThemePreview(modifier = Modifier.fillMaxSize()) { modifier ->
        IndividualPlanAppealView(
            modifier = modifier,
            model = model,
            step = IndividualPlanAppealViewModel.APPEAL_STEPS_INDEXED[state.intValue],
            steps = IndividualPlanAppealViewModel.APPEAL_STEPS_INDEXED,
            profileGroups = listOf(
                IndividualPlanProfileGroupDTO(
                    clientGroupsText = "",
                    clientRequestsText = "Запрос на решения, связанные с выбором и получением первой профессии КЗ-B-I_14 Потребность в «прокачке» полученных во время обучения знаний, умений, навыков, потребность в прохождении производственной/преддипломной практики",
                    eventsInLaborSphereText = "С-IY-15 Получение профессионального образования С-IY-16 Прохождение практики (производственной, преддипломной)"
                )
            ),
            suitableJobs = listOf(
                SuitableJobDTO(
                    educationSuitableText = "Высшее - специалитет/магистратура Специальность: Прикладная геодезия",
                    addEducationDetailsSuitableText = "",
                    educationDetailsText = null,
                    addEducationDetailsText = null,
                    workExperienceSuitableText = "",
                    scheduleTypeSuitableText = "",
                    scheduleKindSuitableText = "Полный рабочий день",
                    workplaceLocationSuitableText = "г Москва",
                    salaryAmountSuitable = "Не ниже величины прожиточного минимума в субъекте Российской Федерации: 0.0 рублей",
                    educationDetailsDesiredText = "Высшее - специалитет/магистратура Специальность: Прикладная геодезия",
                    addEducationDetailsDesiredText = "2025, Геология, 1",
                    workExperienceDesiredText = "null, 6 лет инженер, 1 год",
                    workplaceLocationDesiredText = "г Москва",
                    scheduleTypeDesiredText = "Временная работа",
                    scheduleKindDesiredText = "Полный рабочий день",
                    salaryAmountDesired = "95000.0",
                    professionalSphereName = "Добывающая промышленность",
                    citizenDistinctCategoryIp = listOf(
                        CitizenDistinctCategoryIp(
                            id = "3c4853bf-12e7-4d1e-8ebc-39f0a2a4a25a",
                            citizenDistinctCategoryName = "Работники-совместители",
                            status = "confirmed",
                            confirmationMethod = "self",
                            ipra = null
                        )
                    )
                )
            ),
            plannedServices = listOf(
                IndividualPlanPlannedServiceDTO(
                    id = "3c4853bf-12e7-4d1e-8ebc-39f0a2a4a25a",
                    name = "Мое резюме",
                    partOf = "Содействие гражданам в поиске подходящей работы",
                    serviceInfoUrl = "https://www.google.com/",
                    receiptDate = 1776674460000,
                    endPlan = 1776674460000,
                    formProviding = "Очно",
                    czn = "Филиал \"Образцовый\"",
                    comment = "",
                    isRequired = "Да",
                    commentAppeal = null
                )
            ),
            visits = listOf(
                IndividualPlanVisitDTO(
                    id = "5b8c5e83-7603-4349-ad14-31621741af54",
                    date = 1776632400000,
                    time = 701,
                    event = "Консультация",
                    place = "000000 г. Образцов, ул. Тестовая д.1",
                    appear = null,
                    reasonNot = null,
                    commentAppeal = null
                )
            ),
            onNextStep = { state.intValue += 1 },
            onCancel = { state.intValue = (state.intValue - 1).coerceAtLeast(0) },
            onComplete = { state.intValue = 0 }
        )
    }
}

/**
 * A copy of the 16sp, 600-weight text style with only the colour replaced by black; the base style
 * itself is left unchanged.
 */
private val titleStyle = textStyle16sp600w.copy(color = RTColors.black)
