/*
 * Wraps ResponsesService calls as feedback domain models, picking candidate or employer endpoints
 * per call from appRepo.getAppType(). Listing, filter, reply and history calls branch on that app
 * type, and every raw response goes through a private mapper that reads the app type again. An
 * unread flag lives in a BehaviorSubject that updateUnreadFeedbacks refreshes, and
 * markFeedbackAsSeen runs that refresh before it emits its result.
 */
package com.melrazo.messages.data.repo

import com.melrazo.core.data.network.enums.Decision
import com.melrazo.core.data.network.request.ResponseReplyingInfoRequest
import com.melrazo.core.data.network.response.InterestLightResponse
import com.melrazo.core.data.network.response.PagingResultInterestLightResponse
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.feedbacks.FeedbacksModel
import com.melrazo.core.domain.models.feedbacks.HistoryUiModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.services.ResponsesService
import com.melrazo.messages.domain.repo.FeedbacksRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class FeedbacksRepoImpl(
    private val responsesService: ResponsesService,
    private val appRepo: AppRepo
) : FeedbacksRepo {

    /**
     * Holds the last known unread state; only updateUnreadFeedbacks writes it, and subscribers
     * receive false until the first successful refresh.
     */
    private val hasUnreadFeedbacks = BehaviorSubject.createDefault(false)

    override fun getFeedback(feedbackId: String): Single<FeedbackModel> {
        return responsesService.getResponse(feedbackId)
            .map { getFeedbackModel(it) }
    }

    /**
     * The app type chooses both the endpoint and how filterParams becomes a request; both branches
     * share the same paging-result mapping.
     */
    override fun getFeedbacks(filterParams: FeedbackFilterParams): Single<FeedbacksModel> {
        return when (appRepo.getAppType()) {
            AppType.CANDIDATE -> {
                responsesService
                    .getResponsesForCandidate(filterParams.toCandidateResponsesRequest())
            }
            AppType.EMPLOYER -> {
                responsesService
                    .getResponsesForEmployer(filterParams.toEmployerResponsesRequest())
            }
        }.map { getFeedbacksModel(it) }
    }

    // Requests a single unread feedback to find out whether any exist
    override fun updateUnreadFeedbacks(): Completable {
        // Any error is swallowed by onErrorComplete, so a failed request leaves the flag unchanged
        // and still completes. For example, a result of one item pushes true, and an empty result
        // pushes false.
        return Single.just(FeedbackFilterParams(pageSize = 1, onlyNew = true))
            .flatMap { getFeedbacks(it) }
            .map { it.result }
            .map { it.isNotEmpty() }
            .doOnSuccess { hasUnreadFeedbacks.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
    }

    /**
     * Because the subject replays its current value, each new observer gets the latest flag at
     * once.
     */
    override fun observeHasUnreadFeedbacks(): Observable<Boolean> = hasUnreadFeedbacks

    /**
     * Only employers fetch regions; candidates get an empty list with no network call.
     */
    override fun getFilterRegions(): Single<List<RegionModel>> {
        return when (appRepo.getAppType()) {
            AppType.CANDIDATE -> Single.just(emptyList())
            AppType.EMPLOYER -> responsesService.getResponsesFilterRegions()
        }.map { response -> response.map { RegionModel(it) } }
    }

    override fun getFilterVacancies(): Single<List<VacancyLightModel>> {
        return when (appRepo.getAppType()) {
            AppType.CANDIDATE -> Single.just(emptyList())
            AppType.EMPLOYER -> responsesService.getResponsesFilterVacancies()
        }.map { response -> response.map { VacancyLightModel(it) } }
    }

    /**
     * This is the reverse of the region and vacancy filters: only candidates fetch CVs.
     */
    override fun getFilterCvs(): Single<List<CvModel>> {
        return when (appRepo.getAppType()) {
            AppType.CANDIDATE -> responsesService.getResponsesFilterCvs()
            AppType.EMPLOYER -> Single.just(emptyList())
        }.map(CvModel.Companion::invoke)
    }

    /**
     * The feedback is emitted only after the unread refresh completes, and since that refresh
     * never errors, the refresh cannot fail this call.
     */
    override fun markFeedbackAsSeen(feedbackId: String): Single<FeedbackModel> {
        return responsesService.markResponseAsSeen(feedbackId)
            .map { getFeedbackModel(it) }
            .flatMap { feedback -> updateUnreadFeedbacks().toSingleDefault(feedback) }
    }

    override fun replyFeedback(
        feedbackId: String,
        decision: Decision,
        reason: String
    ): Single<FeedbackModel> {
        // For candidates, the accept or reject call runs first and the response is then fetched
        // again to get its updated state. Any other decision fails with IllegalArgumentException
        // before any request is made.
        return when (appRepo.getAppType()) {
            AppType.CANDIDATE -> {
                when (decision) {
                    Decision.ACCEPT -> responsesService.acceptResponseForCandidate(
                        responseId = feedbackId,
                        reason = reason
                    )
                    Decision.REJECT -> responsesService.rejectResponseForCandidate(
                        responseId = feedbackId,
                        reason = reason
                    )
                    else -> Completable.error(
                        IllegalArgumentException(
                            "Неверный параметр \"managerDecision\" = $decision"
                        )
                    )
                }.andThen(responsesService.getResponse(feedbackId))
            }
            // The employer branch always sends Decision.REJECT, whatever decision was passed, and
            // maps the response the service returns directly.
            AppType.EMPLOYER -> responsesService.rejectResponseForEmployer(
                ResponseReplyingInfoRequest(feedbackId, Decision.REJECT, reason)
            )
        }.map { getFeedbackModel(it) }
    }

    /**
     * Each app type has its own history endpoint, and both results are wrapped the same way.
     */
    override fun getHistory(responseId: String): Single<HistoryUiModel> {
        return when (appRepo.getAppType()) {
            AppType.CANDIDATE -> responsesService.getHistoryForCandidate(responseId)
            AppType.EMPLOYER -> responsesService.getHistoryForEmployer(responseId)
        }.map { HistoryUiModel(it) }
    }

    /**
     * The app type is read when the response arrives, not when the request is made.
     */
    private fun getFeedbacksModel(response: PagingResultInterestLightResponse): FeedbacksModel =
        FeedbacksModel(appRepo.getAppType(), response)

    private fun getFeedbackModel(response: InterestLightResponse): FeedbackModel =
        FeedbackModel(appRepo.getAppType(), response)
}
