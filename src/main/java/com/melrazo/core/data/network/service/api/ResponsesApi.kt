/*
 * Retrofit endpoints for responses and invitations between candidates and employers, plus their
 * interviews, histories and filter choices. Most calls use POST even for reads. Ids go in path
 * segments, and extra data goes in query values or the request body. Actions return either a
 * Completable or an InterestLightResponse, and reads emit the parsed DTO once. Candidate and
 * employer versions of the same action use separate paths, so the caller picks the one for its
 * role.
 */
package com.melrazo.core.data.network.service.api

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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ResponsesApi {

    @GET("rt/responses/{responseId}")
    fun getResponse(@Path("responseId") responseId: String): Single<InterestLightResponse>

    /**
     * The two cancel calls differ only in the candidate or employer path segment. The reason is
     * sent as a URL-encoded query value, not in the body.
     */
    @POST("rt/responses/candidate/{responseId}/interviews/{interviewId}/cancel")
    fun cancelInterviewForCandidate(
        @Path("responseId") responseId: String, @Path("interviewId") interviewId: String, @Query("reason") reason: String
    ): Completable

    @POST("rt/responses/employer/{responseId}/interviews/{interviewId}/cancel")
    fun cancelInterviewForEmployer(
        @Path("responseId") responseId: String, @Path("interviewId") interviewId: String, @Query("reason") reason: String
    ): Completable

    /**
     * message is a non-null String, so the candidateMessage query value is always sent.
     */
    @POST("rt/responses/{responseId}/jobInterviews/{interviewId}/candidates/accept")
    fun acceptInterviewForCandidate(
        @Path("responseId") responseId: String, @Path("interviewId") interviewId: String, @Query("candidateMessage") message: String
    ): Completable

    /**
     * reason is nullable, and when it is null Retrofit leaves the reason parameter out of the URL.
     */
    @POST("rt/responses/{responseId}/accept")
    fun acceptResponseForCandidate(@Path("responseId") responseId: String, @Query("reason") reason: String?): Completable

    @POST("rt/responses/{responseId}/rejectByCandidate")
    fun rejectResponseForCandidate(@Path("responseId") responseId: String, @Query("reason") reason: String?): Completable

    /**
     * Both history reads are POST requests with no body. They differ only in the path suffix.
     */
    @POST("rt/responses/{responseId}/historyByManager")
    fun getHistoryForEmployer(@Path("responseId") responseId: String): Single<HistoryResponse>

    @POST("rt/responses/{responseId}/historyByCandidate")
    fun getHistoryForCandidate(@Path("responseId") responseId: String): Single<HistoryResponse>

    /**
     * This overload lists the interviews of one response. The overload below searches across
     * responses within a date range.
     */
    @POST("rt/responses/{responseId}/jobInterviews/forCandidate")
    fun getInterviewsForCandidate(@Path("responseId") id: String): Single<List<InterviewResponse>>

    /**
     * Retrofit writes the Long dateFrom and dateTo into the path as decimal strings, and sends the
     * filter as the body.
     */
    @POST("rt/responses/jobInterviews/candidates/search/{dateFrom}/{dateTo}")
    fun getInterviewsForCandidate(
        @Path("dateFrom") from: Long,
        @Path("dateTo") to: Long,
        @Body body: InterviewsCandidateRequest
    ): Single<InterviewsResponse>

    /**
     * Loads one interview in the employer-specific shape. The candidate load below returns an
     * InterviewResponse for the same ids.
     */
    @POST("rt/responses/{responseId}/jobInterviews/{interviewId}/employers/load")
    fun getInterviewForEmployer(
        @Path("responseId") responseId: String,
        @Path("interviewId") interviewId: String
    ): Single<InterviewEmployerResponse>

    @POST("rt/responses/{responseId}/jobInterviews/{interviewId}/candidates/load")
    fun getInterviewForCandidate(
        @Path("responseId") responseId: String,
        @Path("interviewId") interviewId: String
    ): Single<InterviewResponse>

    @POST("rt/responses/{responseId}/jobInterviews/forEmployer")
    fun getInterviewsForEmployer(@Path("responseId") id: String): Single<List<InterviewResponse>>

    @POST("rt/responses/jobInterviews/employers/search/{dateFrom}/{dateTo}")
    fun getInterviewsForEmployer(
        @Path("dateFrom") from: Long,
        @Path("dateTo") to: Long,
        @Body body: InterviewsEmployerRequest
    ): Single<InterviewsResponse>

    /**
     * Creates an interview on the given response and returns it in the employer shape.
     */
    @POST("rt/responses/{responseId}/jobInterview")
    fun createInterviewForEmployer(
        @Path("responseId") responseId: String,
        @Body body: CreateInterviewRequest
    ): Single<InterviewEmployerResponse>

    /**
     * Invitation and response creation take the same CreateResponseParamRequest and differ only in
     * the last path segment.
     */
    @POST("rt/responses/create/invitation")
    fun createInvitation(@Body body: CreateResponseParamRequest): Single<InterestLightResponse>

    @POST("rt/responses/create/response")
    fun createResponse(@Body body: CreateResponseParamRequest): Single<InterestLightResponse>

    /**
     * Posts the reply details as the body to the shared reply path and returns an
     * InterestLightResponse.
     */
    @POST("rt/responses/reply")
    fun rejectResponseForEmployer(@Body request: ResponseReplyingInfoRequest): Single<InterestLightResponse>

    /**
     * The company and candidate lists both take a filter request body and return a
     * PagingResultInterestLightResponse.
     */
    @POST("rt/responses/filter/company")
    fun getResponsesForEmployer(@Body request: EmployerResponsesRequest): Single<PagingResultInterestLightResponse>

    @POST("rt/responses/filter/candidate")
    fun getResponsesForCandidate(@Body request: CandidateResponsesRequest): Single<PagingResultInterestLightResponse>

    /**
     * A bodyless POST that returns the response record.
     */
    @POST("rt/responses/mark/seen/{responseId}")
    fun markResponseAsSeen(@Path("responseId") responseId: String): Single<InterestLightResponse>

    /**
     * Supplies filter choices through bodyless GETs: regions here, and vacancies and CVs in the
     * next two calls.
     */
    @GET("rt/responses/filter/regionList")
    fun getResponsesFilterRegions(): Single<List<RegionResponse>>

    @GET("rt/responses/filter/vacanciesList") // отклики-приглашения для работодателя
    fun getResponsesFilterVacancies(): Single<List<VacancyLightResponse>>

    @GET("rt/responses/filter/cvWithExistedResponses") // отклики-приглашения для соискателя
    fun getResponsesFilterCvs(): Single<List<CvDTO>>

    /**
     * Queries a candidate's interview calendar from the employer side, with the criteria in the
     * request body.
     */
    @POST("rt/responses/employer/candidateCalendar")
    fun getInterviewsCandidateForEmployer(@Body request: InterviewsCandidateCalendarRequest): Single<InterviewsCandidateCalendarResponse>

}
