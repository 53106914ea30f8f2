/*
 * Loads one feedback with its interviews, turns them into the list rows the screen shows, and
 * sends the user's accept or reject replies. When loading, the feedback is fetched, marked as seen
 * if needed, and its vacancy and CV are expanded to full models. That result is zipped with the
 * feedback's interviews, built into FeedbackAdapterData and dispatched to _adapterData. The last
 * loaded data is the only shared state: every click handler reads the feedback from it, so each
 * one does nothing until a load has produced data. Dialog requests go out as one-shot
 * FeedbackAction values, and screen changes go through NavigationManager.
 */
package com.melrazo.messages.presentation.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.enums.Decision
import com.melrazo.core.data.network.enums.Decision.ACCEPT
import com.melrazo.core.data.network.enums.Decision.REJECT
import com.melrazo.core.domain.models.candidates.CandidateDetailUiModel
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.interviews.InterviewsUiModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.messages.domain.repo.FeedbacksRepo
import com.melrazo.messages.presentation.adapter.delegate.InterviewDelegate
import com.melrazo.messages.presentation.adapter.delegate.ManagerDelegate
import com.melrazo.messages.presentation.adapter.delegate.StatusDelegate
import com.melrazo.messages.presentation.adapter.delegate.VacancyDelegate

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class FeedbackViewModel(
        private val resourcesRepo: ResourcesRepo,
        private val feedbacksRepo: FeedbacksRepo,
        private val vacanciesRepo: VacanciesRepo,
        private val cvsRepo: CvsRepo,
        private val interviewsRepo: InterviewsRepo,
        private val navigationManager: NavigationManager,
        app: Application
) : BaseViewModel(app) {
    /**
     * Each holds the running request of its kind, so that a new load or reply can dispose the
     * previous one before starting; each is also passed to addDisposable.
     */
    private var feedbackDisposable: Disposable? = null
    private var replyFeedbackDisposable: Disposable? = null

    /**
     * A SingleLiveEvent, so each dialog request is delivered as a one-shot event rather than a
     * lasting state.
     */
    private val _action = SingleLiveEvent<FeedbackAction>()
    val action: LiveData<FeedbackAction> = _action

    private val _adapterData = MutableLiveData<ContentEvent<FeedbackAdapterData>>()
    val adapterData: LiveData<ContentEvent<FeedbackAdapterData>> = _adapterData

    private val _replyInviteFeedback = MutableLiveData<Event>()
    val replyInviteFeedback: LiveData<Event> = _replyInviteFeedback

    private val _replyRejectFeedback = MutableLiveData<Event>()
    val replyRejectFeedback: LiveData<Event> = _replyRejectFeedback

    // Feedback from the most recently loaded adapter data, if any
    private val _feedback: FeedbackModel?
        get() = _adapterData.value?.data?.feedback

    fun onCreateFragment(savedInstanceState: Bundle?, feedback: FeedbackModel) {
        // A fresh creation, or a recreation whose view model has not loaded yet, starts a load;
        // otherwise loading is left to onResumeFragment, which uses the last loaded data.
        if (savedInstanceState != null && feedbackDisposable != null) return

        requestFeedback(feedback)
    }

    fun onResumeFragment() {
        // Returns without loading while no data has arrived yet, so a resume right after the first
        // creation does not start a second request.
        val feedback = _feedback ?: return
        requestFeedback(feedback)
    }

    fun clickCandidateInviteButton() {
        val feedback = _feedback ?: return
        _action.postValue(FeedbackAction.ShowInviteFeedbackDialog(feedback))
    }
    /**
     * The no-argument overload only opens the dialog; this one, called with the dialog's message,
     * sends the ACCEPT reply.
     */
    fun clickCandidateInviteButton(message: String) {
        val feedback = _feedback ?: return
        requestReplyFeedback(feedback.id, ACCEPT, message)
    }

    fun clickCandidateRejectButton() {
        val feedback = _feedback ?: return
        _action.postValue(FeedbackAction.ShowRejectFeedbackDialog(feedback))
    }
    /**
     * Cancel, candidate reject and employer reject all open the same reject dialog.
     */
    fun clickCandidateCancelButton() = clickCandidateRejectButton()
    fun clickCandidateRejectButton(message: String) {
        val feedback = _feedback ?: return
        requestReplyFeedback(feedback.id, REJECT, message)
    }

    fun clickEmployerCreateInterviewButton() {
        val feedback = _feedback ?: return
        navigationManager.navigateTo { misc.createInterview(feedback) }
    }
    fun clickEmployerRejectButton() = clickCandidateRejectButton()

    private fun requestFeedback(feedback: FeedbackModel) {
        // Disposing the earlier load first keeps a slower, older response from arriving after a
        // newer one.
        feedbackDisposable?.dispose()
        // zip emits only when both requests succeed; an error from either one fails the whole
        // load.
        feedbackDisposable = Single
                .zip(getFeedback(feedback.id),
                     interviewsRepo.getInterviews(feedback.id)
                ) { fullFeedback, interviews ->
                    getAdapterData(fullFeedback, interviews)
                }
                .dispatchTo(_adapterData)
                .also { disposable -> addDisposable(disposable) }
    }

    private fun getFeedback(feedbackId: String): Single<FeedbackModel> {
        // The steps run in order. If marking as seen fails, the chain fails, while the vacancy and
        // CV steps fall back to the unexpanded feedback.
        return feedbacksRepo.getFeedback(feedbackId)
                .flatMap { feedback -> getMarkFeedbackAsSeen(feedback) }
                .flatMap { feedback -> getFeedbackWithFullVacancy(feedback) }
                .flatMap { feedback -> getFeedbackWithFullCv(feedback) }
    }

    private fun requestReplyFeedback(feedbackId: String, managerDecision: Decision, reason: String) {
        replyFeedbackDisposable?.dispose()
        // The reply response is used as the new feedback and zipped with a fresh interview list,
        // so the rows show the state after the reply.
        replyFeedbackDisposable = Single
                .zip(feedbacksRepo.replyFeedback(feedbackId, managerDecision, reason),
                     interviewsRepo.getInterviews(feedbackId)
                ) { feedback, interviews ->
                    getAdapterData(feedback, interviews)
                }
                .map { data -> ContentEvent.Success(data) }
                .doOnSuccess { data -> _adapterData.postValue(data) }
                .ignoreElement()
                .dispatchTo(
                        when (managerDecision) {
                            // The target stream is chosen when the chain is built: ACCEPT signals
                            // the invite stream, REJECT the reject stream, and any other decision
                            // throws before any request is made.
                            ACCEPT -> _replyInviteFeedback
                            REJECT -> _replyRejectFeedback
                            else -> throw IllegalArgumentException("Неверный параметр \"managerDecision\" = $managerDecision")
                        }
                )
                .also { disposable -> addDisposable(disposable) }
    }

    @VisibleForTesting
    internal fun getMarkFeedbackAsSeen(feedback: FeedbackModel): Single<FeedbackModel> {
        // Marks the feedback as seen only when its direction is not OUTGOING and it is unread. For
        // example, an unread OUTGOING feedback passes through unchanged.
        return if (feedback.direction != FeedbackModel.Direction.OUTGOING && !feedback.isRead)
            feedbacksRepo.markFeedbackAsSeen(feedback.id)
        else
            Single.just(feedback)
    }

    @VisibleForTesting
    internal fun getFeedbackWithFullVacancy(feedback: FeedbackModel): Single<FeedbackModel> {
        // With no light vacancy the feedback is returned as it is. If the full vacancy request
        // fails, onErrorReturnItem also yields the original feedback.
        val vacancyLight = feedback.vacancy ?: return Single.just(feedback)
        return vacanciesRepo.getVacancyByCompany(vacancyLight.id, vacancyLight.companyId)
                .map { vacancy -> feedback.withVacancy(vacancy) }
                .onErrorReturnItem(feedback)
    }

    @VisibleForTesting
    internal fun getFeedbackWithFullCv(feedback: FeedbackModel): Single<FeedbackModel> {
        // Works like the vacancy step: a missing CV or a failed CV request leaves the feedback
        // unchanged.
        val cvLight = feedback.cv ?: return Single.just(feedback)
        return cvsRepo.getCvByCandidate(cvLight.id, cvLight.candidateId)
                .map { cv -> feedback.withCv(cv) }
                .onErrorReturnItem(feedback)
    }

    @VisibleForTesting
    internal fun getAdapterData(feedback: FeedbackModel, interviews: InterviewsUiModel): FeedbackAdapterData {
        // Rows come in this order: status, vacancy, CV, manager, then interviews. listOfNotNull
        // drops any null entry among the first four, while the interview row is added after that
        // filtering.
        return FeedbackAdapterData(
                feedback,
                listOfNotNull(
                        StatusDelegate.Model(feedback),
                        VacancyDelegate.Model(resourcesRepo, feedback.vacancy, ::clickVacancyDetailButton),
                        VacancyDelegate.Model(resourcesRepo, feedback.cv, ::clickCvDetailButton),
                        ManagerDelegate.Model(resourcesRepo, feedback, ::clickManagerItem, ::clickHistoryButton)
                ) + InterviewDelegate.Model(resourcesRepo, interviews, ::clickInterviewItem)
        )
    }

    /**
     * Passed by reference into the vacancy row built in getAdapterData, so it runs when that row's
     * detail button is tapped.
     */
    @VisibleForTesting
    internal fun clickVacancyDetailButton(vacancy: VacancyLightModel) {
        // Keep the first two fields, reset the third one to false
        val model = VacancyDetailUiModel(vacancy).let { detail ->
            detail.copy(detail.component1(), detail.component2(), false)
        }
        navigationManager.navigateTo { vacancies.vacancyDetail(model) }
    }

    /**
     * Passed as the CV row's callback in getAdapterData; it builds the candidate detail model the
     * same way the vacancy handler does.
     */
    @VisibleForTesting
    internal fun clickCvDetailButton(cv: CvLightModel) {
        // Keep the first two fields, reset the third one to false
        val model = CandidateDetailUiModel(cv).let { detail ->
            detail.copy(detail.component1(), detail.component2(), false)
        }
        navigationManager.navigateTo { candidates.candidateDetail(model) }
    }

    /**
     * Wired into the manager row; it asks the screen, through the action stream, to show the
     * contacts dialog for that feedback.
     */
    @VisibleForTesting
    internal fun clickManagerItem(feedback: FeedbackModel) {
        _action.postValue(FeedbackAction.ShowContactsDialog(feedback))
    }

    /**
     * Also wired into the manager row, and opens the feedback history screen for the given
     * feedback.
     */
    @VisibleForTesting
    internal fun clickHistoryButton(feedback: FeedbackModel) {
        navigationManager.navigateTo { messages.feedbackHistory(feedback) }
    }

    /**
     * Wired into the interview row; it receives the tapped interview and opens its detail screen.
     */
    @VisibleForTesting
    internal fun clickInterviewItem(interview: InterviewUiModel) {
        navigationManager.navigateTo { misc.interviewDetail(interview) }
    }

}
