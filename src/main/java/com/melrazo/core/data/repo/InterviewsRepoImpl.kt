/*
 * Fetches, creates, accepts and cancels interviews through ResponsesService, choosing the
 * candidate or employer endpoint from appRepo.getAppType() on every call. The filtered query and
 * the per-candidate calendar query also push each successful result into a shared BehaviorSubject,
 * which observeCachedInterviews exposes, so observers see the latest list. Per-response and
 * single-interview calls bypass that cache. An operation that the current role may not perform
 * returns an error stream instead of throwing.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.data.network.request.interviews.AcceptInterviewRequest
import com.melrazo.core.data.network.request.interviews.CancelInterviewRequest
import com.melrazo.core.data.network.request.interviews.CreateInterviewRequest
import com.melrazo.core.data.network.request.interviews.InterviewsCandidateCalendarRequest
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.interviews.InterviewFilterParams
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.interviews.InterviewsCandidateUiModel
import com.melrazo.core.domain.models.interviews.InterviewsModel
import com.melrazo.core.domain.models.interviews.InterviewsUiModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.domain.services.ResponsesService
import com.melrazo.core.extension.print
import com.melrazo.core.extension.update
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Date

class InterviewsRepoImpl(
    private val appRepo: AppRepo,
    private val responsesService: ResponsesService
) : InterviewsRepo {

    /**
     * Holds only the most recent result from the filtered or candidate-calendar queries. A new
     * subscriber receives that last value at once, and receives nothing until the first success.
     */
    private val interviewsSubject = BehaviorSubject.create<InterviewsModel>()

    /**
     * Any service error becomes an empty list, so callers get an empty InterviewsUiModel rather
     * than a failure. This result is never pushed into the cache.
     */
    override fun getInterviews(responseId: String): Single<InterviewsUiModel> {
        return when (appRepo.getAppType()) {
            AppType.CANDIDATE -> responsesService.getInterviewsForCandidate(responseId)
            AppType.EMPLOYER -> responsesService.getInterviewsForEmployer(responseId)
        }.onErrorReturnItem(emptyList()).map(::InterviewsUiModel)
    }

    /**
     * Unlike the per-response overload, errors propagate to the caller, and each success replaces
     * the cached value. Date bounds go to the service as epoch milliseconds taken from Date.time.
     */
    override fun getInterviews(filterParams: InterviewFilterParams): Single<InterviewsUiModel> {
        return when (appRepo.getAppType()) {
            AppType.CANDIDATE -> responsesService.getInterviewsForCandidate(
                dateFrom = filterParams.dateFrom.time,
                dateTo = filterParams.dateTo.time,
                request = filterParams.toInterviewsCandidateRequest()
            )
            AppType.EMPLOYER -> responsesService.getInterviewsForEmployer(
                dateFrom = filterParams.dateFrom.time,
                dateTo = filterParams.dateTo.time,
                request = filterParams.toInterviewsEmployerRequest()
            )
        }
            .map(::InterviewsUiModel)
            .doOnSuccess(interviewsSubject::onNext)
    }

    /**
     * Requests page 0 with up to 2000 entries for one candidate, covering the time from now until
     * one year ahead. Each bound is formatted with the shown pattern and wrapped in a
     * single-element list.
     */
    override fun getInterviewsCandidateForEmployer(candidateId: String): Single<InterviewsCandidateUiModel> {
        val interviewRequest = InterviewsCandidateCalendarRequest(
            0,
            pageSize = 2000,
            candidateId = listOf(candidateId),
            dateStart = listOf(Date().print("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
            dateEnd = listOf(Date().update { add(Calendar.YEAR, 1) }.print("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        )
        // Caching here shares the subject with the filtered query, so observers get whichever of
        // the two queries succeeded last.
        return responsesService.getInterviewsCandidateForEmployer(interviewRequest)
            .map(::InterviewsCandidateUiModel)
            .doOnSuccess(interviewsSubject::onNext)
    }

    override fun observeCachedInterviews(): Observable<InterviewsModel> =
        this.interviewsSubject

    override fun getInterview(
        responseId: String,
        interviewId: String
    ): Single<InterviewUiModel> {
        when (appRepo.getAppType()) {
            AppType.CANDIDATE -> {
                return responsesService.getInterviewForCandidate(responseId, interviewId).map { InterviewUiModel(it) }
            }
            AppType.EMPLOYER -> {
                return responsesService.getInterviewForEmployer(responseId, interviewId).map { InterviewUiModel(it) }
            }
        }
    }

    /**
     * Only the candidate role can accept. Any other role gets a failed Completable carrying
     * IllegalArgumentException, which is delivered on subscription rather than thrown by this
     * call.
     */
    override fun acceptInterview(request: AcceptInterviewRequest): Completable =
        when (appRepo.getAppType()) {
            AppType.CANDIDATE -> responsesService.acceptInterviewForCandidate(
                responseId = request.responseId,
                interviewId = request.interviewId,
                candidateMessage = request.candidateMessage
            )
            else -> Completable.error(IllegalArgumentException("Собеседование можно принимать только под соискателем"))
        }

    /**
     * Both roles can cancel, and the request's reason is passed on as cancellationReason to the
     * matching endpoint.
     */
    override fun cancelInterview(request: CancelInterviewRequest): Completable =
        when (appRepo.getAppType()) {
            AppType.CANDIDATE -> responsesService.cancelInterviewForCandidate(
                responseId = request.responseId,
                interviewId = request.interviewId,
                reason = request.reason
            )
            AppType.EMPLOYER -> responsesService.cancelInterviewForEmployer(
                responseId = request.responseId,
                interviewId = request.interviewId,
                reason = request.reason
            )
        }

    /**
     * Only the employer role can create. Other roles get a Single error with
     * IllegalArgumentException, so the map to InterviewUiModel never runs for them.
     */
    override fun createInterview(
        responseId: String,
        request: CreateInterviewRequest
    ): Single<InterviewUiModel> {
        return when (appRepo.getAppType()) {
            AppType.EMPLOYER -> responsesService.createInterviewForEmployer(responseId, request)
            else -> Single.error(IllegalArgumentException("Собеседование можно создавать только под работодателем"))
        }
            .map(::InterviewUiModel)
    }
}
