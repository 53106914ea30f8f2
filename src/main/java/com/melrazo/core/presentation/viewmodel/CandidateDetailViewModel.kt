/*
 * Drives the candidate detail screen by loading the candidate's CV once, caching it in a
 * BehaviorSubject, and combining it with the sign-in status to rebuild the list and post a Success
 * state. A failed load either posts Error or, for a 404, shows an alert that navigates back.
 * Adapter clicks read the cached CV to open dialogs or navigate, and they do nothing, or pass
 * empty data, until the CV has arrived.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R
import com.melrazo.core.domain.models.candidates.CandidateDetailUiModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.isHttpException
import com.melrazo.core.extension.navigateToSignIn
import com.melrazo.core.extension.showCandidateTestResults
import com.melrazo.core.extension.showEducationPreviewDialog
import com.melrazo.core.extension.showWorkHistoryPreviewDialog
import com.melrazo.core.presentation.adapter.CandidateDetailAdapter
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.net.HttpURLConnection

import timber.log.Timber

class CandidateDetailViewModel(
    model: CandidateDetailUiModel,
    private val authRepo: AuthRepo,
    cvsRepo: CvsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app), CandidateDetailAdapter.Listener {

    /**
     * Stays Loading until the first combined emission or a load error.
     */
    private val _state = MutableLiveData<CandidateDetailState>(CandidateDetailState.Loading)
    val state: LiveData<CandidateDetailState> = _state

    /**
     * Fixed at construction; on each emission it is combined with the current sign-in status.
     */
    private val isInviteButtonVisible = model.canInvite
    /**
     * Empty until the load succeeds, so combineLatest emits nothing before then and the cv getter
     * returns null.
     */
    private val cvSubject: BehaviorSubject<CvModel> = BehaviorSubject.create()
    private val adapterHelper = CandidateDetailAdapter(this, resourcesRepo)

    val adapter: DelegateListAdapter
        get() = adapterHelper.adapter

    init {
        // Emits a new item list whenever the sign-in status changes or a CV arrives; errors are
        // only logged.
        subscribeUntilCleared(
            observable = observeAdapterItems(),
            onNext = { adapterHelper.submitList(it) },
            onError = { Timber.d(it) }
        )

        // doOnError posts the error state before onError logs it; on success the CV goes into the
        // subject, which triggers the first list.
        subscribeUntilCleared(
            single = cvsRepo.getCvByCandidate(model.cvId, model.candidateId)
                .doOnError { postErrorState(it) },
            onSuccess = { cvSubject.onNext(it) },
            onError = { Timber.d(it) }
        )
    }

    //region CandidateDetailAdapter.Listener
    override fun clickSignInButton() {
        navigationManager.navigateToSignIn()
    }

    override fun clickWorkHistoryItem(model: WorkHistoryModel) {
        // With no CV loaded yet, no dialog is shown.
        val type = cv?.employmentType ?: return
        navigationManager.showWorkHistoryPreviewDialog(type, model)
    }

    override fun clickTestsButton() {
        // Before the CV loads, an empty result list is passed.
        navigationManager.showCandidateTestResults(cv?.testResults.orEmpty())
    }

    override fun clickEducationItem(model: EducationModel) {
        navigationManager.showEducationPreviewDialog(model)
    }
    //endregion

    fun clickInviteButton() {
        // Ignored until the CV is loaded.
        val cv = cv ?: return
        navigationManager.navigateTo { candidates.cvInvite(cv) }
    }

    private val cv: CvModel?
        get() = cvSubject.value

    private fun observeAdapterItems(): Observable<List<Any>> {
        // distinctUntilChanged stops a repeated sign-in value from rebuilding the list and
        // reposting the state.
        val isAuthorizedObservable = authRepo.observeAuthorized().distinctUntilChanged()
        return Observable.combineLatest(isAuthorizedObservable, cvSubject) { isAuthorized, cv ->
            getAdapterItems(isAuthorized, cv)
        }
    }

    /**
     * Posting the state here ties every list rebuild to a matching Success state.
     */
    internal fun getAdapterItems(isAuthorized: Boolean, cv: CvModel): List<Any> {
        postSuccessState(isAuthorized)
        return adapterHelper.getAdapterItems(isAuthorized, cv)
    }

    /**
     * With canInvite true, a signed-in user gets the invite button and no auth layout, and a
     * signed-out user gets the auth layout instead; with canInvite false, both stay hidden.
     */
    private fun postSuccessState(isAuthorized: Boolean) {
        _state.postValue(
            CandidateDetailState.Success(
                isInviteButtonVisible = isAuthorized && isInviteButtonVisible,
                isAuthLayoutVisible = !isAuthorized && isInviteButtonVisible
            )
        )
    }

    internal fun postErrorState(throwable: Throwable) {
        when {
            // A 404 leaves the state as it is and shows an alert instead of the Error state.
            throwable.isHttpException(HttpURLConnection.HTTP_NOT_FOUND) -> {
                showCandidateNotFoundAlert(resourcesRepo) { navigationManager.navigateBack() }
            }
            else -> _state.postValue(CandidateDetailState.Error(throwable))
        }
    }

    private fun showCandidateNotFoundAlert(
        resourcesRepo: ResourcesRepo,
        onPositiveClick: () -> Unit
    ) = with(resourcesRepo) {
        // Not cancelable, so the user can leave only through the OK button, which navigates back.
        showAlert {
            message = getString(R.string.candidate_not_found_error)
            positiveButtonText = getString(R.string.okay)
            this.onPositiveClick = onPositiveClick
            cancelable = false
        }
    }
}
