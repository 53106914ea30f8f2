/*
 * Drives an interview detail screen: it loads an interview by response and interview id, adds the
 * full vacancy and CV to it, and derives which buttons the screen shows. Every interview pushed
 * into interviewSubject starts that load through the subscription made in init. Accept and cancel
 * re-emit the cached interview when they complete, which reloads it. Each kind of request disposes
 * its previous run before starting again, so only the newest load, accept or cancel is live. The
 * vacancy and CV buttons navigate from the last loaded result held in _interview.
 */
package com.melrazo.misc.presentation.interviews

import android.app.Application
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.data.network.request.interviews.AcceptInterviewRequest
import com.melrazo.core.data.network.request.interviews.CancelInterviewRequest
import com.melrazo.core.domain.models.candidates.CandidateDetailUiModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.extension.getWarningText
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class InterviewDetailViewModel(
    appRepo: AppRepo,
    private val resourcesRepo: ResourcesRepo,
    private val interviewsRepo: InterviewsRepo,
    private val vacanciesRepo: VacanciesRepo,
    private val cvsRepo: CvsRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * Each handle is kept so a repeated call can dispose the earlier in-flight request; each is
     * also registered through addDisposable.
     */
    private var getInterviewDisposable: Disposable? = null
    private var acceptInterviewDisposable: Disposable? = null
    private var cancelInterviewDisposable: Disposable? = null

    private val _action = SingleLiveEvent<InterviewDetailAction>()
    val action: LiveData<InterviewDetailAction> = _action

    private val _interview = MutableLiveData<ContentEvent<InterviewUiModel>>()
    val interview: LiveData<ContentEvent<InterviewUiModel>> = _interview

    private val interviewSubject = BehaviorSubject.create<InterviewUiModel>()

    private val _state = MutableLiveData<InterviewDetailState>()
    val state: LiveData<InterviewDetailState> = _state

    private val _accepted = MutableLiveData<Event>()
    val accepted: LiveData<Event> = _accepted

    private val _canceled = MutableLiveData<Event>()
    val canceled: LiveData<Event> = _canceled

    /**
     * Read once at construction; every state computation uses this same app type.
     */
    private val appType = appRepo.getAppType()


    /**
     * Init
     */

    init {
        subscribeUntilCleared(interviewSubject, onNext = { fetchInterview(it) })
    }

    fun onCreateFragment(savedInstanceState: Bundle?, responseId: String, interviewId: String) {
        // A recreation whose view model has already started a load starts no second one; a fresh
        // view model, e.g. after the process was killed, loads.
        if (savedInstanceState != null && getInterviewDisposable != null) return
        fetchInterview(responseId, interviewId)
    }

    fun onCreateFragment(savedInstanceState: Bundle?, interview: InterviewUiModel) {
        if (savedInstanceState != null && getInterviewDisposable != null) return
        // The state is posted from the passed model at once, so the flags show before the full
        // load, which posts the state again.
        updateState(interview)
        interviewSubject.onNext(interview) // Triggers a fetch of the full interview through the subject subscription
    }


    /**
     * Click listener
     */

    fun clickVacancyButton() {
        // Does nothing until a load has produced data, because value or data is still null before
        // that.
        _interview.value?.data?.let {
            // Copy keeping the first two fields and resetting the flag to false
            val vacancy = VacancyDetailUiModel(it).run { copy(component1(), component2(), false) }
            navigationManager.navigateTo { vacancies.vacancyDetail(vacancy) }
        }
    }

    fun clickCvButton() {
        _interview.value?.data?.let {
            val candidate = CandidateDetailUiModel(it).run { copy(component1(), component2(), false) }
            navigationManager.navigateTo { candidates.candidateDetail(candidate) }
        }
    }

    fun clickAcceptButton() {
        _action.postValue(InterviewDetailAction.ShowAcceptDialog)
    }

    fun clickAcceptFromDialogButton(message: String) {
        // Uses the interview held by the subject, else the last loaded one, and returns silently
        // when neither exists yet.
        val interview = interviewSubject.value ?: _interview.value?.data ?: return
        val request = AcceptInterviewRequest(interview.responseId, interview.id, message)
        acceptInterviewDisposable?.dispose()
        // Completing re-emits the same interview, which re-runs fetchInterview to refresh its
        // status and the flags.
        acceptInterviewDisposable = interviewsRepo.acceptInterview(request)
            .doOnComplete { interviewSubject.onNext(interview) }
            .dispatchTo(_accepted)
            .also { addDisposable(it) }
    }

    fun clickCancelButton() {
        _action.postValue(InterviewDetailAction.ShowCancelDialog)
    }

    fun clickCancelFromDialogButton(reason: String) {
        // As with accept, cancel needs an interview held by the subject or already loaded.
        val interview = interviewSubject.value ?: _interview.value?.data ?: return
        val request = CancelInterviewRequest(interview.responseId, interview.id, reason)
        cancelInterviewDisposable?.dispose()
        cancelInterviewDisposable = interviewsRepo.cancelInterview(request)
            .doOnComplete { interviewSubject.onNext(interview) }
            .dispatchTo(_canceled)
            .also { addDisposable(it) }
    }


    /**
     * Logic
     */

    @VisibleForTesting
    fun updateState(interview: InterviewUiModel) {
        // Example: in the candidate app, with vacancy and CV visible, no new candidate or manager
        // date and status WAITING, both accept and action views show. With status ACCEPTED, accept
        // hides but action still shows. In the employer app only cvButtonVisible can be true, and
        // it is false for CANCELED.
        val acceptViewVisible = interview.isVacancyVisible && interview.isCvVisible
                        && appType.isCandidate()
                        && interview.newCandidateDate == null && interview.newManagerDate == null
                        && interview.status == InterviewStatus.WAITING
        val actionViewVisible = interview.isVacancyVisible && interview.isCvVisible
                        && appType.isCandidate()
                        && (interview.status == InterviewStatus.WAITING || interview.status == InterviewStatus.ACCEPTED)
        val cvButtonVisible = interview.isVacancyVisible && interview.isCvVisible
                        && appType.isEmployer()
                        && interview.status != InterviewStatus.CANCELED
        // Cancel sits beside accept as the outlined style and alone as the filled one; the
        // employer gets the filled one while the interview is not canceled.
        _state.postValue(InterviewDetailState(
                interview = interview,
                warningText = interview.getWarningText(resourcesRepo),
                isAcceptButtonVisible = acceptViewVisible,
                isOutlinedCancelButtonVisible = actionViewVisible && acceptViewVisible,
                isFilledCancelButtonVisible = (actionViewVisible && !acceptViewVisible) || cvButtonVisible))
    }

    /**
     * This is the overload the subject subscription calls; it only takes the two ids from the
     * model.
     */
    @VisibleForTesting
    fun fetchInterview(interview: InterviewUiModel) = fetchInterview(interview.responseId, interview.id)

    /**
     * Each step replaces the model: the vacancy is added, then the CV, then the state is updated
     * before the result reaches _interview. The enrichment steps fall back to the unchanged
     * interview, so only a failure of getInterview fails the chain.
     */
    private fun fetchInterview(responseId: String, interviewId: String) {
        getInterviewDisposable?.dispose()
        getInterviewDisposable = interviewsRepo.getInterview(responseId, interviewId)
            .flatMap { getInterviewWithFullVacancy(it) }
            .flatMap { getInterviewWithFullCv(it) }
            .doOnSuccess { updateState(it) }
            .dispatchTo(_interview)
            .also { addDisposable(it) }
    }

    /**
     * Loads the full vacancy of the interview; on error the interview is returned unchanged.
     */
    @VisibleForTesting
    fun getInterviewWithFullVacancy(interview: InterviewUiModel) =
        vacanciesRepo.getVacancyByCompany(interview.vacancyId, interview.companyId)
            .map { interview.withVacancy(it) }
            .onErrorReturnItem(interview)

    /**
     * Like the vacancy step, a CV load error returns the interview unchanged, so a missing CV
     * never fails the whole fetch.
     */
    @VisibleForTesting
    fun getInterviewWithFullCv(interview: InterviewUiModel) =
        cvsRepo.getCvByCandidate(interview.cvId, interview.candidateId)
            .map { interview.withCv(it) }
            .onErrorReturnItem(interview)
}
