/*
 * Declares the Retrofit HTTP endpoints for individual plans, plan contents and appeals, profiling
 * questionnaires, EKP courses and applications, SZN applications, document requests, support
 * measures and course ratings. Most calls are suspend functions that return retrofit2.Response, so
 * a non-2xx status does not throw. Callers must check isSuccessful, because body() is null on
 * failure, while network errors surface as exceptions from the call. The profiling and EKP course
 * calls instead return RxJava Single or Completable. These need an RxJava call adapter on the
 * Retrofit instance and report HTTP errors through onError.
 */
package com.melrazo.services.data.api

import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.services.EkpEducationApplicationFilter
import com.melrazo.core.domain.models.services.PagingResultEkpEducationApplicationDTO
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseIndividualPlanPlannedServiceDTO
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseIndividualPlanProfileGroupDTO
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseIndividualPlanVisitDTO
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseSaveIndividualPlanAppealResponseDTO
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseSuitableJobDTO
import com.melrazo.core.domain.models.services.appeal.IndividualPlanAppealDTO
import com.melrazo.core.domain.models.services.dto.EkpCourseFilterDTO
import com.melrazo.core.domain.models.services.dto.FormSaveResponseDTO
import com.melrazo.core.domain.models.services.dto.GradeDTO
import com.melrazo.core.domain.models.services.dto.RatingDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.core.domain.models.services.mycalendar.IceResponseIcePageResponseTaskDTO
import com.melrazo.core.domain.models.services.plan.IceResponseIcePageResponseIndividualPlanCardDTO
import com.melrazo.services.data.dto.plan.IceResponseIcePageResponseIndividualPlanServiceDTO
import com.melrazo.services.data.dto.questionnaire.QuestionnaireInterviewAnswerDTO
import com.melrazo.services.data.dto.questionnaire.QuestionnaireInterviewDTO
import com.melrazo.services.domain.models.PagingApiResult
import com.melrazo.services.domain.models.ServiceItemResponse
import com.melrazo.services.domain.models.SznApplicationsRequest
import com.melrazo.services.domain.models.dto.EkpCourseFilterFieldsData
import com.melrazo.services.domain.models.dto.PagingResultEkpCourseDTO
import com.melrazo.services.domain.models.plan.IndividualPlansPage
import com.melrazo.services.domain.models.support.SupportMeasuresPage

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that begin with a slash, such as sznServices, rating and appeal/complete, resolve from the
 * host root and drop any path segment of the base URL. The others are appended to the base URL
 * path, so switching between the two forms changes where the request goes. A plan identifier is
 * sent in two ways: as a path segment for the card, services, approve, disagree and appeal
 * endpoints, and as a planId query parameter for the contents endpoints. The contents endpoints
 * return FJObject form trees instead of typed DTOs. Response<Void> from setRatingForCourse carries
 * only the status and headers.
 */
interface ServicesApi {

    /**
     * Requests one page of the user's individual plans, with page and pageSize sent as query
     * parameters. For example, page=2 and pageSize=20 produce
     * rt/v1/individualPlans?page=2&pageSize=20. The result is wrapped in ServiceItemResponse
     * around IndividualPlansPage, while the card and services calls return Ice page-response DTOs
     * directly. The calendar call uses the same paging pair and adds a required serviceState query
     * value.
     */
    @GET("rt/v1/individualPlans")
    suspend fun getIndividualPlans(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<ServiceItemResponse<IndividualPlansPage>>

    /**
     * Fetches a single plan card by putting planId into the path, so planId=abc requests
     * rt/v1/individualPlans/abc. The approve and disagree POSTs, as well as the appeal data GETs,
     * address the same plan in the same way under their own prefixes.
     */
    @GET("rt/v1/individualPlans/{planId}")
    suspend fun getIndividualPlan(@Path("planId") planId: String): Response<IceResponseIcePageResponseIndividualPlanCardDTO>

    /**
     * Lists the services of one plan by combining a path segment with paging query parameters. For
     * example, planId=abc, page=1 and pageSize=10 produce
     * rt/v1/individualPlans/services/abc?page=1&pageSize=10. The result type comes from the
     * services data package rather than from the core domain models used by the neighbouring plan
     * calls.
     */
    @GET("rt/v1/individualPlans/services/{planId}")
    suspend fun getIndividualPlanServices(@Path("planId") planId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<IceResponseIcePageResponseIndividualPlanServiceDTO>

    /**
     * Профилизация гражданина
     */
    @GET("rt/v1/questionnaire/profiling/current")
    fun getProfilingQuestionnaire(): Single<QuestionnaireInterviewDTO>

    /**
     * Сохранение профилизации
     */
    @POST("rt/v1/questionnaire/{id}/answers")
    fun saveProfilingQuestionnaire(
            @Path("id") id: String,
            @Query("regionCode") regionCode: String?,
            @Body request: List<QuestionnaireInterviewAnswerDTO>
    ): Completable

    /**
     * согласование индивидуального плана
     */
    @POST("rt/v1/individualPlans/approve/{planId}")
    suspend fun individualPlanApprove(@Path("planId")  planId: String): Response<FormSaveResponseDTO>

    /**
     * отклонение индивидуального плана
     */
    @POST("rt/v1/individualPlans/disagree/{planId}")
    suspend fun individualPlanDisagree( @Path("planId") planId: String): Response<FormSaveResponseDTO>

    /**
     * Запрос контактной информации
     */
    @GET("rt/v1/individualPlans/contents/contacts")
    suspend fun getPlanContacts(@Query("planId") planId: String): Response<FJObject>

    /**
     * Запрос информации по посещениям
     */
    @GET("rt/v1/individualPlans/contents/visits")
    suspend fun getPlanPersonVisits(@Query("planId") planId: String): Response<FJObject>

    /**
     * Запрос графика выплат
     */
    @GET("rt/v1/individualPlans/contents/paymentsTimeline")
    suspend fun getPlanPaymentsTimeline(@Query("planId") planId: String): Response<FJObject>


    /**
     * Запрос информации о гражданине
     */
    @GET("rt/v1/individualPlans/contents/citizenInfo")
    suspend fun getPlanPersonInfo(@Query("planId") planId: String): Response<FJObject>


    /**
     * Подходящие работы
     */
    @GET("rt/v1/individualPlans/contents/jobInfo")
    suspend fun getPlanSuitableWork(@Query("planId") planId: String): Response<FJObject>


    /**
     * Права
     */
    @GET("rt/v1/individualPlans/contents/rights")
    suspend fun getPlanRights(@Query("planId") planId: String): Response<FJObject>

    /**
     * Курсы ЕКП
     */
    @POST("rt/v1/ekp/courses")
    fun getEkpCourses(@Body request: EkpCourseFilterDTO): Single<PagingResultEkpCourseDTO>

    /**
     * Словари ЕКП
     */
    @GET("rt/v1/ekp/dicts")
    fun getEkpCourseFilterFieldsData(): Single<EkpCourseFilterFieldsData>

    /**
     * Справочник статусов ЕКП
     */
    @GET("rt/v1/ekp/company/states")
    suspend fun getEkpStates(): Response<List<TypeDTO>>


    /**
     * Справочник программ ЕКП
     */
    @GET("rt/v1/ekp/company/programs")
    suspend fun getEkpPrograms(): Response<List<TypeDTO>>

    /**
     * Заявления ЕКП
     */
    @POST("rt/v1/ekp/company/applications")
    suspend fun getEkpStatements(@Body request: EkpEducationApplicationFilter): Response<PagingResultEkpEducationApplicationDTO>


    /**
     * Услуги
     */
    @GET("rt/v1/sznApplications/services")
    suspend fun getSznMeasureServices(): Response<List<SznServicesDTO>>

    /**
     * Статусы
     */
    @GET("rt/v1/sznApplications/states")
    suspend fun getSznStatementStates(): Response<List<SznApplicationStateDTO>>

    /**
     * Заявления
     */
    @POST("rt/v1/sznApplications")
    suspend fun getStatements(@Body request: SznApplicationsRequest): Response<PagingApiResult<List<SznApplicationDTO>>>

    /**
     * Список мер поддержки
     */
    @POST("/rt/v1/sznServices")
    suspend fun getSupportMeasures(@Body request: SupportMeasuresRequest): Response<SupportMeasuresPage>


    /**
     * Справочник статусов услуг
     */
    @GET("rt/v1/sznDocRequests/states")
    suspend fun getDocRequestStates(@Query("serviceCode") serviceCode: String?): Response<List<SznApplicationStateDTO>>

    /**
     * Заявки на услуги
     */
    @POST("rt/v1/sznDocRequests/candidate")
    suspend fun getDocRequests(@Body request: SznApplicationsRequest): Response<PagingApiResult<List<SznApplicationDTO>>>

    /**
     * Каталог услуг
     */
    @POST("rt/v1/sznDocRequests/all")
    suspend fun getDocRequestsCatalog(@Body request: SupportMeasuresRequest): Response<PagingApiResult<List<SznServicesDTO>>>

    /**
     * Получение оценки курса
     */
    @GET("/rt/v1/rating/educational/{courseId}")
    suspend fun getRatingForCourse(@Path("courseId") courseId: String): Response<RatingDTO>

    /**
     * Установка оценки курса
     */
    @POST("/rt/v1/rating/educational/{courseId}")
    suspend fun setRatingForCourse(@Path("courseId") courseId: String, @Body gradeDTOs: List<GradeDTO>): Response<Void>

    /**
     * Завершение обращения
     */
    @POST("/rt/v1/individualPlans/appeal/complete")
    suspend fun individualPlanAppealComplete(@Body appealDto: IndividualPlanAppealDTO): Response<IceResponseIcePageResponseSaveIndividualPlanAppealResponseDTO>

    /**
     * Обновляемые данные - профильные группы
     */
    @GET("rt/v1/individualPlans/appeal/profileGroups/{planId}")
    suspend fun individualPlanAppealProfileGroups(@Path("planId") planId: String): Response<IceResponseIcePageResponseIndividualPlanProfileGroupDTO>

    /**
     * Мои задачи. Календарь
     */
    @GET("rt/v1/individualPlans/calendar")
    suspend fun getCalendarTasks(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("serviceState") serviceState: String): Response<IceResponseIcePageResponseTaskDTO>

    /**
     * Обновляемые данные - посещения
     */
    @GET("rt/v1/individualPlans/appeal/visits/{planId}")
    suspend fun individualPlanAppealVisits(@Path("planId") planId: String): Response<IceResponseIcePageResponseIndividualPlanVisitDTO>

    /**
     * Обновляемые данные - подходящие работы
     */
    @GET("rt/v1/individualPlans/appeal/suitableJobs/{planId}")
    suspend fun individualPlanAppealSuitableJobs(@Path("planId") planId: String): Response<IceResponseIcePageResponseSuitableJobDTO>

    /**
     * Обновляемые данные - запланированные услуги
     */
    @GET("rt/v1/individualPlans/appeal/plannedServices/{planId}")
    suspend fun individualPlanAppealPlannedServices(@Path("planId") planId: String): Response<IceResponseIcePageResponseIndividualPlanPlannedServiceDTO>
}
