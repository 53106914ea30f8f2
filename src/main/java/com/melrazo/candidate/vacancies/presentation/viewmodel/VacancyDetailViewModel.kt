/*
 * Loads one vacancy by vacancy and company id, keeps it in a BehaviorSubject, and combines it with
 * the authorization stream to rebuild the adapter items. Each authorization change posts a Success
 * state derived from the argument's canResponse flag, so the state stays Loading until the first
 * authorization value arrives. Adapter listener clicks read the cached vacancy and navigate, and
 * do nothing while it has not loaded. A 404 shows a blocking alert that navigates back; other
 * errors go to the shared error processor.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.vacancies.presentation.adapter.VacancyDetailAdapter
import com.melrazo.core.R
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.extension.isHttpException
import com.melrazo.core.extension.navigateToSignIn
import com.melrazo.core.extension.showPhotoPreviewDialog
import com.melrazo.core.extension.showVacancyVideoInterviewDialog
import com.melrazo.core.extension.companyId
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class VacancyDetailViewModel(
    vacancyArgument: VacancyDetailUiModel,
    private val appRepo: AppRepo,
    private val authRepo: AuthRepo,
    vacanciesRepo: VacanciesRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
) : BaseViewModel(), VacancyDetailAdapter.Listener {

    private val vacancyId = vacancyArgument.vacancyId
    private val companyId = vacancyArgument.companyId
    /**
     * Taken once from the argument and combined with authorization in observeAuthorized to choose
     * between the response button and the sign-in layout.
     */
    private val isResponseButtonVisible = vacancyArgument.canResponse

    /**
     * A getter, so it reads adapterHelper on each access even though adapterHelper is declared
     * below it.
     */
    val adapter get() = adapterHelper.adapter
    val adapterHelper = VacancyDetailAdapter(this, resourcesRepo)
    /**
     * Both getters are read on each access, so clicks see the current app type and authorization
     * rather than values from construction time.
     */
    private val appType get() = appRepo.getAppType()
    private val isAuthorized get() = authRepo.isAuthorized()

    private val _state = MutableLiveData<VacancyDetailState>(VacancyDetailState.Loading)
    val state: LiveData<VacancyDetailState> = _state

    /**
     * Empty until the request succeeds, so vacancyDetail is null and combineLatest emits nothing
     * before then.
     */
    private val vacancyDetailSubject = BehaviorSubject.create<VacancyModel>()

    private val vacancyDetail get() = vacancyDetailSubject.value

    init {
        // Success only feeds the subject; rendering happens through observeAdapterItems.
        val obs = vacanciesRepo.getVacancyByCompany(vacancyId = vacancyId, companyId = companyId)
            .doOnSuccess { vacancyDetailSubject.onNext(it) }

        obs.subscribeUntilCleared(onError = ::processThrowable)
        observeAdapterItems().subscribeUntilCleared(onNext = adapterHelper::submitList)
    }

    override fun clickSignInButton() = navigationManager.navigateToSignIn()

    override fun clickCompanyDetailsButton() {

        // Only an authorized candidate app navigates to the company; otherwise the click is
        // ignored.
        if (isAuthorized && appType.isCandidate()) vacancyDetail?.let {
            navigationManager.navigateToCompany(it.companyId)
        }
    }

    override fun clickTaskAttachmentButton() {

        // Opens the preview at the first URL with the full list; first() requires a non-empty
        // list.
        vacancyDetail?.shortJob?.photosUrls?.let {
            navigationManager.showPhotoPreviewDialog(it.first(), it)
        }
    }

    override fun clickCompanyScriptButton(model: CompanyScriptModel?) {

        with(navigationManager) {
            model?.let { showVacancyVideoInterviewDialog(it) }
        }

    }

    fun onStartFragment() = adapterHelper.onStart()

    fun onStopFragment() = adapterHelper.onStop()

    fun clickResponseButton() {
        // The event is logged even when the vacancy has not loaded yet and the click then returns
        // without navigating.
        Analytics.logEvent(Analytics.Event.MA_TRY_CANDIDATE_APPLY_VACANCY)
        val vacancy = vacancyDetail ?: return
        navigationManager.navigateToVacancyResponse(vacancy)
    }

    private fun observeAuthorized() = authRepo.observeAuthorized()
        .distinctUntilChanged()
        .doOnNext {

            // With canResponse true, an authorized user gets the button and no auth layout, an
            // unauthorized one gets the reverse; with canResponse false both stay hidden.
            val canResponse = it && isResponseButtonVisible
            val showAuthLayout = !it && isResponseButtonVisible

            // postValue may be called from any thread and delivers the value on the main thread.
            _state.postValue(
                VacancyDetailState.Success(
                    isResponseButtonVisible = canResponse,
                    isAuthLayoutVisible = showAuthLayout,
                    isAuthorized = it,
                )
            )
        }

    /**
     * Rebuilds the whole item list whenever either source emits, once both have emitted at least
     * once.
     */
    private fun observeAdapterItems() = Observable.combineLatest(
        observeAuthorized(),
        vacancyDetailSubject
    ) { isAuthorized, vacancyDetail ->
        adapterHelper.getAdapterItems(isAuthorized, vacancyDetail)
    }

    private fun processThrowable(throwable: Throwable) {

        // A 404 returns early with the alert, skipping the generic error handling below.
        if (throwable.isHttpException(404)) return resourcesRepo.showVacancyNotFoundAlert {
            navigationManager.navigateBack()
        }

        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }

    private fun NavigationManager.navigateToVacancyResponse(model: VacancyModel) {
        navigateTo { vacancies.vacancyResponse(model) }
    }

    private fun NavigationManager.navigateToCompany(companyId: String) {
        navigateTo { misc.company(companyId, fromVacancyDetail = true) }
    }

    private fun ResourcesRepo.showVacancyNotFoundAlert(onPositiveClick: () -> Unit) = showAlert {
        message = getString(R.string.vacancy_not_found_error)
        positiveButtonText = getString(R.string.okay)
        this.onPositiveClick = onPositiveClick
        // Not cancelable, so the only way out is the OK button, which runs onPositiveClick.
        cancelable = false
    }
}
