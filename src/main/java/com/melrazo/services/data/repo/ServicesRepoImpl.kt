/*
 * Serves the app's services features: catalogs, statements, individual plans, courses and calendar
 * tasks, all fetched from the backend. The Rx methods for courses and the questionnaire delegate
 * to ServicesApi and map DTOs into domain models inside the chain. The suspend methods run each
 * request inside throwOnServerError and either return its value directly or unwrap a success
 * envelope. Screens built from forms are fetched through IFormsApi.getFormBff, using the url and
 * target system carried by an FJBffRequest. The class keeps no state beyond its two injected
 * clients, so its methods need no particular call order.
 */
package com.melrazo.services.data.repo

import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.data.network.throwOnServerError
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.models.services.EkpEducationApplicationFilter
import com.melrazo.core.domain.models.services.EkpStatementFilter
import com.melrazo.core.domain.models.services.PagingResultEkpEducationApplicationDTO
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.appeal.IndividualPlanPlannedServiceDTO
import com.melrazo.core.domain.models.services.appeal.IndividualPlanProfileGroupDTO
import com.melrazo.core.domain.models.services.appeal.IndividualPlanVisitDTO
import com.melrazo.core.domain.models.services.appeal.SuitableJobDTO
import com.melrazo.core.domain.models.services.dto.GradeDTO
import com.melrazo.core.domain.models.services.dto.RatingDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.core.domain.models.services.mycalendar.IceResponseIcePageResponseTaskDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO
import com.melrazo.core.extension.endOfDayMillis
import com.melrazo.core.extension.startOfDayMillis
import com.melrazo.services.data.api.ServicesApi
import com.melrazo.services.data.api.SupportMeasuresRequest
import com.melrazo.services.data.dto.plan.IcePageResponseIndividualPlanServiceDTO
import com.melrazo.services.domain.models.EkpCoursesModel
import com.melrazo.services.domain.models.PagingApiResult
import com.melrazo.services.domain.models.ServiceItemResponse
import com.melrazo.services.domain.models.SznApplicationsRequest
import com.melrazo.services.domain.models.dto.EkpCourseFilterFieldsData
import com.melrazo.services.domain.models.plan.IndividualPlansPage
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewAnswerParams
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewModel
import com.melrazo.services.domain.models.support.SupportMeasuresPage
import com.melrazo.services.domain.models.toRequest
import com.melrazo.services.domain.repo.ServicesRepo

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException

/**
 * Implements ServicesRepo with two clients: api for service endpoints and formApi for form BFF
 * content.
 */
class ServicesRepoImpl(
    private val api: ServicesApi,
    private val formApi: IFormsApi,
) : ServicesRepo {
    override fun getEkpCourseFilterFieldsData(): Single<EkpCourseFilterFieldsData> {
        return api.getEkpCourseFilterFieldsData()
    }

    /**
     * Starting from Single.just lets toDto run inside the chain on every subscription, so an
     * exception thrown by toDto reaches the subscriber as an error signal instead of escaping this
     * call.
     */
    override fun getEkpCourses(params: EkpCourseFilterParams): Single<EkpCoursesModel> {
        return Single.just(params)
            .map { it.toDto() }
            .flatMap { api.getEkpCourses(it) }
            .map { it.toModel() }
    }

    override fun getProfilingQuestionnaire(): Single<QuestionnaireInterviewModel> {
        return api.getProfilingQuestionnaire()
            .map { it.toModel() }
    }

    /**
     * Splits the params into id, region code and an answer DTO list; the Completable completes or
     * fails with the API call.
     */
    override fun saveProfilingQuestionnaire(params: QuestionnaireInterviewAnswerParams): Completable {
        return api.saveProfilingQuestionnaire(
            id = params.id,
            regionCode = params.regionCode,
            request = params.toQuestionnaireInterviewAnswerDTOList(),
        )
    }

    /**
     * When bffTDO.url is null, an empty string is passed in its place, so getFormBff always
     * receives a non-null url.
     */
    override suspend fun getEkpCourseStatement(bffTDO: FJBffRequest): FJObject = throwOnServerError {
        formApi.getFormBff(bffTDO.url ?: "", bffTDO.targetSystem)
    }

    override suspend fun getSupportMeasures(
        regionId: String,
        page: Int,
        pageSize: Int,
    ): SupportMeasuresPage {
        // Page size is sent both as maxResults and as pageSize, so page 2 with pageSize 20 becomes
        // maxResults=20, currentPage=2, pageSize=20.
        val supportMeasuresRequest = SupportMeasuresRequest(
            maxResults = pageSize,
            currentPage = page,
            pageSize = pageSize,
            userRegion = regionId,
        )
        return throwOnServerError {
            api.getSupportMeasures(supportMeasuresRequest)
        }
    }

    override suspend fun getIndividualPlans(page: Int, pageSize: Int): ServiceItemResponse<IndividualPlansPage> {
        return throwOnServerError {
            api.getIndividualPlans(page, pageSize)
        }
    }

    /**
     * The envelope is read in a fixed order: a records list is returned as is, otherwise a single
     * dataValues becomes a one-element list, otherwise an error is thrown. Because success is
     * checked first, an error beside a usable success is ignored.
     */
    @Throws(IOException::class)
    override suspend fun getIndividualPlanAppealProfileGroups(planId: String): List<IndividualPlanProfileGroupDTO> {
        val response = throwOnServerError { api.individualPlanAppealProfileGroups(planId) }
        // Example: records is null and dataValues holds one item X, so the result is listOf(X).
        response?.success?.let { success ->
            success.records?.let { return it }
            success.dataValues?.let { return listOf(it) }
        }
        // A server-reported error becomes an IOException whose message joins the error code and
        // message, matching the @Throws declaration.
        response?.error?.let { error ->
            throw IOException("code:${error.code}, message:${error.message}")
        }
        // Reached when the response is null, or when neither success data nor an error is present.
        return emptyList()
    }

    /**
     * Same envelope handling as getIndividualPlanAppealProfileGroups, applied to suitable jobs.
     */
    @Throws(IOException::class)
    override suspend fun getIndividualPlanAppealSuitableJobs(planId: String): List<SuitableJobDTO> {
        val response = throwOnServerError { api.individualPlanAppealSuitableJobs(planId) }
        response?.success?.let { success ->
            success.records?.let { return it }
            success.dataValues?.let { return listOf(it) }
        }
        response?.error?.let { error ->
            throw IOException("code:${error.code}, message:${error.message}")
        }
        return emptyList()
    }

    /**
     * Same envelope handling as getIndividualPlanAppealProfileGroups, applied to planned services.
     */
    @Throws(IOException::class)
    override suspend fun getIndividualPlanAppealPlannedServices(planId: String): List<IndividualPlanPlannedServiceDTO> {
        val response = throwOnServerError { api.individualPlanAppealPlannedServices(planId) }
        response?.success?.let { success ->
            success.records?.let { return it }
            success.dataValues?.let { return listOf(it) }
        }
        response?.error?.let { error ->
            throw IOException("code:${error.code}, message:${error.message}")
        }
        return emptyList()
    }

    /**
     * Same envelope handling as getIndividualPlanAppealProfileGroups, applied to visits.
     */
    @Throws(IOException::class)
    override suspend fun getIndividualPlanAppealVisits(planId: String): List<IndividualPlanVisitDTO> {
        val response = throwOnServerError { api.individualPlanAppealVisits(planId) }
        response?.success?.let { success ->
            success.records?.let { return it }
            success.dataValues?.let { return listOf(it) }
        }
        response?.error?.let { error ->
            throw IOException("code:${error.code}, message:${error.message}")
        }
        return emptyList()
    }

    override suspend fun getStatements(
        page: Int,
        pageSize: Int,
        filter: StatementFilter,
    ): PagingApiResult<List<SznApplicationDTO>> {
        return throwOnServerError {
            // The request is built inside throwOnServerError, so a failure while mapping the
            // filter goes through the same wrapper as the call. The first argument is always 100L
            // and the last is always an empty list. Null service or state filters stay null rather
            // than becoming empty lists.
            val request = SznApplicationsRequest(
                100L,
                page,
                pageSize,
                filter.services?.map { it.code },
                filter.states?.map { it.state },
                listOfNotNull(
                    filter.startDate?.startOfDayMillis(),
                    filter.endDate?.endOfDayMillis(),
                ),
                emptyList(),
            )

            api.getStatements(request)
        }
    }

    override suspend fun getEkpStatements(
        page: Int,
        pageSize: Int,
        filter: EkpStatementFilter,
    ): PagingResultEkpEducationApplicationDTO {
        return throwOnServerError {
            // Page size fills both the first and third positions. Program and state keys that are
            // null are dropped by mapNotNull, while a null programs or states list passes through
            // as null.
            val request = EkpEducationApplicationFilter(
                pageSize,
                page,
                pageSize,
                filter.studentName,
                filter.docNumber,
                filter.contractNumber,
                filter.programs?.mapNotNull { it.key },
                filter.states?.mapNotNull { it.key },
            )

            api.getEkpStatements(request)
        }
    }

    /**
     * Returns null when the response, its success or its dataValues is null.
     */
    override suspend fun getIndividualPlan(planId: String): IndividualPlanCardDTO? {
        return throwOnServerError { api.getIndividualPlan(planId) }?.success?.dataValues
    }

    override suspend fun getPlanPersonInfo(planId: String): FJObject {
        return throwOnServerError { api.getPlanPersonInfo(planId) }
    }

    override suspend fun getPlanSuitableWork(planId: String): FJObject {
        return throwOnServerError { api.getPlanSuitableWork(planId) }
    }

    /**
     * Unwraps only the success page and returns null when the response or success is missing; any
     * error part of the envelope is not inspected here.
     */
    override suspend fun getIndividualPlanServices(planId: String, page: Int, pageSize: Int): IcePageResponseIndividualPlanServiceDTO? {
        return throwOnServerError { api.getIndividualPlanServices(planId, page, pageSize) }?.success
    }

    override suspend fun getPlanPersonVisits(planId: String): FJObject {
        return throwOnServerError { api.getPlanPersonVisits(planId) }
    }

    override suspend fun getPlanPaymentsTimeline(planId: String): FJObject {
        return throwOnServerError { api.getPlanPaymentsTimeline(planId) }
    }

    override suspend fun getPlanRights(planId: String): FJObject {
        return throwOnServerError { api.getPlanRights(planId) }
    }

    override suspend fun getPlanContacts(planId: String): FJObject {
        return throwOnServerError { api.getPlanContacts(planId) }
    }

    /**
     * Same form fetch as getEkpCourseStatement: a null url becomes an empty string.
     */
    override suspend fun getStatementDetails(formBffTdo: FJBffRequest): FJObject {
        return throwOnServerError {
            formApi.getFormBff(formBffTdo.url ?: "", formBffTdo.targetSystem)
        }
    }

    override suspend fun getCznStatementStates(): List<SznApplicationStateDTO> {
        return throwOnServerError {
            api.getSznStatementStates()
        }
    }

    override suspend fun getCznServices(): List<SznServicesDTO> {
        return throwOnServerError {
            api.getSznMeasureServices()
        }
    }

    override suspend fun getDocRequestsCatalog(
        regionId: String,
        page: Int,
        pageSize: Int,
    ): PagingApiResult<List<SznServicesDTO>> {
        return throwOnServerError {
            // Positional form of the request built in getSupportMeasures: pageSize, page, elements
            // equal to pageSize, then regionId.
            api.getDocRequestsCatalog(SupportMeasuresRequest(pageSize, page, pageSize, regionId))
        }
    }

    override suspend fun getDocRequests(
        page: Int,
        pageSize: Int,
        filter: DocRequestFilter,
    ): PagingApiResult<List<SznApplicationDTO>> {
        return throwOnServerError {
            // DocRequestFilter.toRequest builds the body from the filter together with the page
            // and page size.
            api.getDocRequests(filter.toRequest(page, pageSize))
        }
    }

    override suspend fun getDocRequestStates(serviceCode: String?): List<SznApplicationStateDTO> {
        return throwOnServerError {
            api.getDocRequestStates(serviceCode)
        }
    }

    override suspend fun getMyCalendarTasks(
        page: Int,
        pageSize: Int,
        serviceState: CalendarServiceState
    ): IceResponseIcePageResponseTaskDTO {
        // The calendar state enum is converted with asApiParam before being sent as the state
        // argument.
        return throwOnServerError {
        api.getCalendarTasks(
            page = page,
            pageSize = pageSize,
            serviceState = serviceState.asApiParam()
        )
    }
    }

    override suspend fun getEkpStates(): List<TypeDTO> {
        return throwOnServerError { api.getEkpStates() }
    }

    override suspend fun getEkpPrograms(): List<TypeDTO> {
        return throwOnServerError { api.getEkpPrograms() }
    }

    override suspend fun getRatingForCourse(courseId: String): RatingDTO {
        return throwOnServerError { api.getRatingForCourse(courseId) }
    }

    /**
     * Returns true whenever throwOnServerError returns without throwing; the API result is
     * discarded, so this method never returns false.
     */
    override suspend fun setRatingForCourse(
        courseId: String,
        gradeDTOs: List<GradeDTO>
    ): Boolean {
        throwOnServerError { api.setRatingForCourse(courseId, gradeDTOs) }
        return true
    }
}
