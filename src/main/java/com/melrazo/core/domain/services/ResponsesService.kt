/*
 * Contract for responses between candidates and employers and for the interviews scheduled on
 * them. Most calls come in an employer form and a candidate form with different request or
 * response types. A response is addressed by a String id, and interview calls need that id
 * together with an interview id. State-changing calls either emit the updated
 * InterestLightResponse or only signal completion, and the filter calls supply the regions,
 * vacancies and CVs to filter by.
 */
package com.melrazo.core.domain.services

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
import com.melrazo.core.domain.models.cv.dto.CvDTO

import io.reactivex.Completable
import io.reactivex.Single

interface ResponsesService {

    /**
     * These three calls emit the option lists used for filtering responses, separately from the
     * paged listings below.
     */
    fun getResponsesFilterRegions(): Single<List<RegionResponse>>

    fun getResponsesFilterVacancies(): Single<List<VacancyLightResponse>>

    fun getResponsesFilterCvs(): Single<List<CvDTO>>

    /**
     * Employer and candidate listings take different request types but emit the same paged result.
     */
    fun getResponsesForEmployer(request: EmployerResponsesRequest): Single<PagingResultInterestLightResponse>

    fun getResponsesForCandidate(request: CandidateResponsesRequest): Single<PagingResultInterestLightResponse>

    fun getResponse(responseId: String): Single<InterestLightResponse>

    /**
     * Emits the response after it is marked as seen, so the caller can replace its copy.
     */
    fun markResponseAsSeen(responseId: String): Single<InterestLightResponse>

    /**
     * Employer rejection takes a request object and emits the updated response, while the
     * candidate calls below take a reason string and only signal completion.
     */
    fun rejectResponseForEmployer(request: ResponseReplyingInfoRequest): Single<InterestLightResponse>

    fun rejectResponseForCandidate(responseId: String, reason: String): Completable

    fun acceptResponseForCandidate(responseId: String, reason: String): Completable

    fun createResponse(request: CreateResponseParamRequest): Single<InterestLightResponse>

    /**
     * Uses the same parameter type as createResponse and emits the same response type.
     */
    fun createInvitation(request: CreateResponseParamRequest): Single<InterestLightResponse>

    fun getHistoryForEmployer(responseId: String): Single<HistoryResponse>

    fun getHistoryForCandidate(responseId: String): Single<HistoryResponse>

    fun getInterviewsCandidateForEmployer(request: InterviewsCandidateCalendarRequest): Single<InterviewsCandidateCalendarResponse>

    fun getInterviewsForEmployer(responseId: String): Single<List<InterviewResponse>>

    /**
     * Overload for a date range given as two Longs plus a request, emitting one wrapper rather
     * than a list.
     */
    fun getInterviewsForEmployer(
        dateFrom: Long,
        dateTo: Long,
        request: InterviewsEmployerRequest
    ): Single<InterviewsResponse>

    fun getInterviewsForCandidate(responseId: String): Single<List<InterviewResponse>>

    fun getInterviewsForCandidate(
        dateFrom: Long,
        dateTo: Long,
        request: InterviewsCandidateRequest
    ): Single<InterviewsResponse>

    fun getInterviewForCandidate(responseId: String, interviewId: String): Single<InterviewResponse>

    /**
     * The employer view of a single interview has its own response type, which
     * createInterviewForEmployer also emits.
     */
    fun getInterviewForEmployer(responseId: String, interviewId: String): Single<InterviewEmployerResponse>

    fun createInterviewForEmployer(responseId: String, request: CreateInterviewRequest): Single<InterviewEmployerResponse>

    /**
     * Accepting and both cancel calls identify an interview by response id and interview id, and
     * each carries one text field.
     */
    fun acceptInterviewForCandidate(responseId: String, interviewId: String, candidateMessage: String): Completable

    fun cancelInterviewForEmployer(responseId: String, interviewId: String, reason: String): Completable

    fun cancelInterviewForCandidate(responseId: String, interviewId: String, reason: String): Completable
}
