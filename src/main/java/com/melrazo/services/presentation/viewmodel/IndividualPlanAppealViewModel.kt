/*
 * Drives a multi-step appeal against an individual plan: on creation it starts four background
 * loads whose results the screen reads through the exposed flows, while appealState walks through
 * a fixed step order. The appeal comments are held in appealCommentsModel, converted with the plan
 * id and sent on completion. inProgress reports the send, and navigation back happens only after a
 * successful send or a confirmed cancel.
 */
package com.melrazo.services.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.melrazo.core.data.network.throwOnServerError
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.services.data.api.ServicesApi
import com.melrazo.services.data.usecase.appeal.AppealPlannedServicesUseCase
import com.melrazo.services.data.usecase.appeal.AppealProfileGroupsUseCase
import com.melrazo.services.data.usecase.appeal.AppealSuitableJobsUseCase
import com.melrazo.services.data.usecase.appeal.AppealVisitsUseCase
import com.melrazo.services.domain.models.appeal.AppealCommentsModel
import com.melrazo.services.domain.models.appeal.IndividualPlanAppealState
import com.melrazo.services.domain.models.appeal.IndividualPlanAppealStateIndexed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IndividualPlanAppealViewModel(
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val appealProfileGroupsUseCase: AppealProfileGroupsUseCase,
    private val appealVisitsUseCase: AppealVisitsUseCase,
    private val appealPlannedServicesUseCase: AppealPlannedServicesUseCase,
    private val appealSuitableJobsUseCase: AppealSuitableJobsUseCase,
    private val servicesApi: ServicesApi,
    private val plan: IndividualPlanItem,
    app: Application,
) : BaseViewModel(app) {
    /**
     * Set to true when a send starts and back to false once the API call returns or throws,
     * whatever the outcome.
     */
    private val _inProgress = MutableStateFlow(false)
    val inProgress get() = _inProgress.asStateFlow()

    private val planId get() = plan.planId

    /**
     * Starts at index 0, ProfileGroups, taken from the companion's indexed step list.
     */
    private val _appealState = MutableStateFlow(firstStepIndexed)
    val appealState get() = _appealState.asStateFlow()

    /**
     * Each read of these getters calls the matching use case's getter again rather than caching a
     * value.
     */
    val profileGroupsFlow get() = appealProfileGroupsUseCase.profileGroupFlow
    val suitableJobsFlow get() = appealSuitableJobsUseCase.suitableJobFlow

    val plannedServicesFlow get() = appealPlannedServicesUseCase.plannedServicesFlow
    val visitsFlow get() = appealVisitsUseCase.visitsFlow

    init {
        loadAppealInfo()
    }

    /**
     * The four loads run in parallel on the IO dispatcher with no ordering between them, as
     * children of one coroutine in viewModelScope, so they are cancelled when the view model is
     * cleared.
     */
    private fun loadAppealInfo() {
        viewModelScope.launch {
            launch(Dispatchers.IO) {
                appealProfileGroupsUseCase.loadEntities()
            }

            launch(Dispatchers.IO) {
                appealVisitsUseCase.loadEntities()
            }

            launch(Dispatchers.IO) {
                appealPlannedServicesUseCase.loadEntities()
            }

            launch(Dispatchers.IO) {
                appealSuitableJobsUseCase.loadEntities()
            }
        }
    }

    val appealCommentsModel = AppealCommentsModel()

    fun onNextStep() {
        // When nextStep returns null at the last step, the elvis return skips the assignment and
        // the state stays at Visits.
        _appealState.value = _appealState.value.nextStep() ?: return
    }

    fun onCancel() {
        // Only the positive button navigates back; dismissing or pressing the negative button
        // leaves the appeal open.
        resourcesRepo.showAlert {
            title = "Отменить подачу апелляции?"
            message = "Данные не будут сохранены. Вы уверены, что хотите прекратить подачу апелляции?"
            positiveButtonText = "Отменить подачу"
            negativeButtonText = "Отменить"

            onPositiveClick = {
                navigationManager.navigateBack()
            }
        }
    }

    fun onComplete() {
        sendAppeal()
    }

    private fun sendAppeal() {
        // Set before launching so the progress flag is already true when the coroutine starts.
        _inProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val dto = appealCommentsModel.convertToApi(planId)

            // runCatching turns a thrown API error or a non-2xx status into a failed Result, and
            // apply clears the progress flag before either branch runs.
            val result = kotlin
                .runCatching { throwOnServerError { servicesApi.individualPlanAppealComplete(dto) } }
                .apply {
                    _inProgress.emit(false)
                }

            if (result.isSuccess) {
                navigationManager.navigateBack()
            } else {
                resourcesRepo.showAlert {
                    title = "Ошибка при отправке апелляции"
                    // The exception message can be null, in which case the alert is shown with a
                    // null message.
                    message = result.exceptionOrNull()?.message
                }
            }
        }
    }

    companion object {
        val APPEAL_STEPS = listOf<IndividualPlanAppealState>(
            IndividualPlanAppealState.ProfileGroups,
            IndividualPlanAppealState.SuitableJobs,
            IndividualPlanAppealState.PlannedServices,
            IndividualPlanAppealState.Visits,
        )

        /**
         * Pairs each step with its position, so index 1 maps to SuitableJobs and index 3 to
         * Visits.
         */
        val APPEAL_STEPS_INDEXED = APPEAL_STEPS.mapIndexed { i, s -> IndividualPlanAppealStateIndexed(i to s) }

        val firstStepIndexed get() = APPEAL_STEPS_INDEXED.first()

        // Returns null when the current step is already the last one
        private fun IndividualPlanAppealStateIndexed.nextStep(): IndividualPlanAppealStateIndexed? {
            if (isLastStep()) {
                return null
            }

            // For example, index 1 gives 2, which selects PlannedServices; the last-step check
            // above keeps this within the list.
            val nextStep = index + 1

            return APPEAL_STEPS_INDEXED[nextStep]
        }

        fun IndividualPlanAppealStateIndexed.isLastStep(): Boolean {
            // APPEAL_STEPS has four entries, so only index 3 counts as the last step.
            return index == APPEAL_STEPS.lastIndex
        }
    }
}
