/*
 * Drives the screen for one individual plan. It loads the plan card through the services
 * repository and publishes the result as state flows. User actions become either navigation or
 * approve/disagree requests, all keyed by the plan id from the constructor item. A load starts
 * only when refresh is called; it shows progress, then always ends in a form state, which carries
 * null when the load threw. Approve and disagree set a busy flag, call the matching API endpoint,
 * and on success reload the card.
 */
package com.melrazo.services.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.melrazo.core.data.network.throwOnServerError
import com.melrazo.core.domain.models.services.dto.DynamicFormDTO
import com.melrazo.core.domain.models.services.dto.FormSaveResponseDTO
import com.melrazo.core.domain.models.services.dto.PersonPlanForm
import com.melrazo.core.domain.models.services.dto.PersonPlanFormType
import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.services.data.api.ServicesApi
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.presentation.view.plan.IndividualPlanAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import retrofit2.Response

import timber.log.Timber

class IndividualPlanViewModel(
    private val plan: IndividualPlanItem,
    private val servicesRepo: ServicesRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val servicesApi: ServicesApi,
    app: Application
) : BaseViewModel(app) {
    /**
     * Holds the running load so that a new refresh or clearing the model can cancel it; only the
     * most recent load writes state.
     */
    private var loadJob: Job? = null

    /**
     * Starts in the progress state, so the screen shows progress until the first refresh finishes.
     */
    private val _state =
        MutableStateFlow<IndividualPlanViewModelState>(IndividualPlanViewModelState.ShowProgress)
    /**
     * True from the moment an approve or disagree request is queued until its coroutine ends,
     * whatever the outcome.
     */
    private val _actionProcessing = MutableStateFlow(false)
    private val _lastPlanFlow = MutableStateFlow<IndividualPlanCardDTO?>(null)
    private val _lastErrorFlow = MutableStateFlow<Throwable?>(null)


    private fun getPlanId(): String = plan.planId

    val state: StateFlow<IndividualPlanViewModelState> = _state.asStateFlow()
    val actionProcessing: StateFlow<Boolean> = _actionProcessing.asStateFlow()
    val lastPlanFlow: StateFlow<IndividualPlanCardDTO?> = _lastPlanFlow.asStateFlow()
    val lastErrorFlow: StateFlow<Throwable?> = _lastErrorFlow.asStateFlow()

    /**
     * Cancelling first keeps two quick refreshes from racing: the older coroutine stops before its
     * result is applied.
     */
    private fun loadPlanInfo(planId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            _state.emit(IndividualPlanViewModelState.ShowProgress)

            // Exceptions from the repository are captured, so the form state is reached on failure
            // too.
            val resp = runCatching { servicesRepo.getIndividualPlan(planId) }
            ensureActive()
            updatePlan(resp.getOrNull())

            // Must follow updatePlan, which resets the error to null; emitting the error earlier
            // would have it wiped at once.
            val error = resp.exceptionOrNull()
            Timber.d(error)
            _lastErrorFlow.emit(error)
            error?.let {
                Timber.d(it)
            }
        }
    }

    /**
     * Sets the form state, the last plan and a cleared error together, so observers never see an
     * old error beside a new plan.
     */
    private fun updatePlan(plan: IndividualPlanCardDTO?) {
        _state.value = IndividualPlanViewModelState.ShowForm(plan)
        _lastPlanFlow.value = plan
        _lastErrorFlow.value = null
    }

    fun refresh() {
        Timber.d("Load plan ${getPlanId()}")
        loadPlanInfo(getPlanId())
    }

    /**
     * ToMyCalendar resets the stack to the services main screen and then pushes the calendar, so
     * going back lands on the main screen.
     */
    fun onAction(plan: IndividualPlanCardDTO, action: IndividualPlanAction) {
        when (action) {
            IndividualPlanAction.Approve -> this.approvePlan()
            IndividualPlanAction.StartAppeal -> this.startAppeal()
            IndividualPlanAction.Reject -> this.disagreePlan()
            IndividualPlanAction.NeedCall -> return
            IndividualPlanAction.ToMyCalendar -> {
                navigationManager.newRootScreen { services.main() }
                navigationManager.navigateTo { services.myCalendar() }
            }
        }
    }

    fun print() {

    }

    private fun startAppeal() {
        navigationManager.navigateTo { services.individualPlanAppeal(plan) }
    }

    private fun approvePlan() {
        processActionRequest(servicesApi::individualPlanApprove)
    }

    private fun disagreePlan() {
        processActionRequest(servicesApi::individualPlanDisagree)
    }

    /**
     * A thrown exception or a non-2xx status counts as failure; only a successful response leads
     * to a refresh.
     */
    private fun processActionRequest(action: suspend (String) -> Response<FormSaveResponseDTO>) {
        // Set before launching, so the flag is already true when this method returns.
        _actionProcessing.value = true

        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                throwOnServerError { action(getPlanId()) }
            }

            if (result.isFailure) {
                // The alert message is the exception message, which may be null.
                resourcesRepo.showAlert {
                    title = "Не удалось провести операцию"
                    message = result.exceptionOrNull()?.message
                }
                Timber.d(result.exceptionOrNull())
            } else {
                // refresh cancels any running load and starts a new one.
                withContext(Dispatchers.Main) {
                    refresh()
                }
            }
            _actionProcessing.value = false
        }
    }

    /**
     * These section methods wrap the plan id and a form type in a PersonPlanForm and open the
     * dynamic form screen with it.
     */
    fun showPlanPersonInfo() {
        this.showDynamicForm(PersonPlanForm(getPlanId(), PersonPlanFormType.UserInfo))
    }

    fun showPlanSuitableWork() {
        this.showDynamicForm(PersonPlanForm(getPlanId(), PersonPlanFormType.SuitableWork))
    }

    fun showPlanServices() {
        navigationManager.navigateTo { services.individualPlanServices(getPlanId()) }
    }

    fun showPlanPersonalVisits() {
        this.showDynamicForm(PersonPlanForm(getPlanId(), PersonPlanFormType.Visits))
    }

    fun showPlanPaymentTimeline() {
        this.showDynamicForm(PersonPlanForm(getPlanId(), PersonPlanFormType.PaymentTimeline))
    }

    fun showPlanRights() {
        this.showDynamicForm(PersonPlanForm(getPlanId(), PersonPlanFormType.Rights))
    }

    fun showPlanContacts() {
        this.showDynamicForm(PersonPlanForm(getPlanId(), PersonPlanFormType.Contacts))
    }

    private fun showDynamicForm(formInfo: DynamicFormDTO) {
        navigationManager.navigateTo { services.dynamicFormFragment(formInfo) }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        loadJob = null
    }
}
