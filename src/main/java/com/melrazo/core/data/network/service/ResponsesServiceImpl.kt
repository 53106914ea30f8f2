/*
 * Passes every responses and interviews operation straight to ResponsesApi and adds no mapping,
 * caching, retries or error handling, so each returned Single or Completable is the API's own
 * stream. The class holds only the api reference and no state, so its methods can be called in any
 * order. Most operations come in candidate and employer pairs that differ only in which API method
 * they reach. Read calls yield response models, and state changes either yield an item or just
 * complete.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.CandidateResponsesRequest
import com.melrazo.core.data.network.request.CreateResponseParamRequest
import com.melrazo.core.data.network.request.EmployerResponsesRequest
import com.melrazo.core.data.network.request.ResponseReplyingInfoRequest
import com.melrazo.core.data.network.request.interviews.CreateInterviewRequest
import com.melrazo.core.data.network.request.interviews.InterviewsCandidateCalendarRequest
import com.melrazo.core.data.network.request.interviews.InterviewsCandidateRequest
import com.melrazo.core.data.network.request.interviews.InterviewsEmployerRequest
import com.melrazo.core.data.network.response.InterestLightResponse
import com.melrazo.core.data.network.response.PagingResultInterestLightResponse
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.data.network.response.VacancyLightResponse
import com.melrazo.core.data.network.response.interviews.InterviewEmployerResponse
import com.melrazo.core.data.network.response.interviews.InterviewResponse
import com.melrazo.core.data.network.response.interviews.InterviewsCandidateCalendarResponse
import com.melrazo.core.data.network.response.interviews.InterviewsResponse
import com.melrazo.core.data.network.response.responses.HistoryResponse
import com.melrazo.core.data.network.service.api.ResponsesApi
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.services.ResponsesService

import io.reactivex.Completable
import io.reactivex.Single

class ResponsesServiceImpl(
    private val api: ResponsesApi
) : ResponsesService {

    /**
     * createResponse and createInvitation take the same request and return the same type, so the
     * API method each one calls is the only thing that tells them apart.
     */
    override fun createResponse(request: CreateResponseParamRequest): Single<InterestLightResponse> {
        return api.createResponse(request)
    }

    override fun createInvitation(request: CreateResponseParamRequest): Single<InterestLightResponse> {
        return api.createInvitation(request)
    }

    override fun getResponsesForEmployer(request: EmployerResponsesRequest): Single<PagingResultInterestLightResponse> {
        return api.getResponsesForEmployer(request)
    }

    override fun getResponsesForCandidate(request: CandidateResponsesRequest): Single<PagingResultInterestLightResponse> {
        return api.getResponsesForCandidate(request)
    }

    /**
     * The three filter lists take no arguments, so nothing here narrows them by request or user.
     */
    override fun getResponsesFilterRegions(): Single<List<RegionResponse>> {
        return api.getResponsesFilterRegions()
    }

    override fun getResponsesFilterVacancies(): Single<List<VacancyLightResponse>> {
        return api.getResponsesFilterVacancies()
    }

    override fun getResponsesFilterCvs(): Single<List<CvDTO>> {
        return api.getResponsesFilterCvs()
    }

    override fun getResponse(responseId: String): Single<InterestLightResponse> {
        return api.getResponse(responseId)
    }

    /**
     * Unlike the candidate accept and reject below, this returns an InterestLightResponse instead
     * of only completing.
     */
    override fun markResponseAsSeen(responseId: String): Single<InterestLightResponse> {
        return api.markResponseAsSeen(responseId)
    }

    /**
     * Candidate decisions send a bare reason string and complete with no body.
     * rejectResponseForEmployer instead sends a ResponseReplyingInfoRequest and gets an item back.
     */
    override fun acceptResponseForCandidate(responseId: String, reason: String): Completable {
        return api.acceptResponseForCandidate(responseId, reason)
    }

    override fun rejectResponseForCandidate(responseId: String, reason: String): Completable {
        return api.rejectResponseForCandidate(responseId, reason)
    }

    override fun rejectResponseForEmployer(request: ResponseReplyingInfoRequest): Single<InterestLightResponse> {
        return api.rejectResponseForEmployer(request)
    }

    override fun getHistoryForCandidate(responseId: String): Single<HistoryResponse> {
        return api.getHistoryForCandidate(responseId)
    }

    override fun getHistoryForEmployer(responseId: String): Single<HistoryResponse> {
        return api.getHistoryForEmployer(responseId)
    }

    /**
     * This is overloaded with the date-range version below, and Kotlin picks between them by
     * arguments. This one returns a plain list for a single response.
     */
    override fun getInterviewsForCandidate(responseId: String): Single<List<InterviewResponse>> {
        return api.getInterviewsForCandidate(responseId)
    }

    override fun getInterviewsForEmployer(responseId: String): Single<List<InterviewResponse>> {
        return api.getInterviewsForEmployer(responseId)
    }

    /**
     * dateFrom and dateTo are passed on unchanged as Longs, and their unit and whether the range
     * is inclusive are left to the API.
     */
    override fun getInterviewsForCandidate(
        dateFrom: Long,
        dateTo: Long,
        request: InterviewsCandidateRequest
    ): Single<InterviewsResponse> {
        return api.getInterviewsForCandidate(dateFrom, dateTo, request)
    }

    override fun getInterviewsForEmployer(
        dateFrom: Long,
        dateTo: Long,
        request: InterviewsEmployerRequest
    ): Single<InterviewsResponse> {
        return api.getInterviewsForEmployer(dateFrom, dateTo, request)
    }

    /**
     * Employer-side interview calls return InterviewEmployerResponse while candidate reads return
     * InterviewResponse, so the two sides get different models for the same interview.
     */
    override fun createInterviewForEmployer(
        responseId: String,
        request: CreateInterviewRequest
    ): Single<InterviewEmployerResponse> {
        return api.createInterviewForEmployer(responseId, request)
    }

    override fun getInterviewForEmployer(
        responseId: String,
        interviewId: String
    ): Single<InterviewEmployerResponse> {
        return api.getInterviewForEmployer(responseId, interviewId)
    }

    /**
     * Cancelling, on either side, needs both the response and interview ids plus a reason, and
     * completes without a body.
     */
    override fun cancelInterviewForEmployer(
        responseId: String,
        interviewId: String,
        reason: String
    ): Completable {
        return api.cancelInterviewForEmployer(responseId, interviewId, reason)
    }

    override fun getInterviewForCandidate(
        responseId: String,
        interviewId: String
    ): Single<InterviewResponse> {
        return api.getInterviewForCandidate(responseId, interviewId)
    }

    /**
     * Acceptance carries a candidate message rather than a reason, and this service has no
     * employer counterpart for it.
     */
    override fun acceptInterviewForCandidate(
        responseId: String,
        interviewId: String,
        candidateMessage: String
    ): Completable {
        return api.acceptInterviewForCandidate(responseId, interviewId, candidateMessage)
    }

    override fun cancelInterviewForCandidate(
        responseId: String,
        interviewId: String,
        reason: String
    ): Completable {
        return api.cancelInterviewForCandidate(responseId, interviewId, reason)
    }

    /**
     * Takes a calendar request rather than a date range and returns an
     * InterviewsCandidateCalendarResponse for the employer.
     */
    override fun getInterviewsCandidateForEmployer(request: InterviewsCandidateCalendarRequest): Single<InterviewsCandidateCalendarResponse> {
        return api.getInterviewsCandidateForEmployer(request)
    }

}
