/*
 * Declares the data-access contract for the services feature: courses, statements and their
 * states, individual plans and their appeal details, support measures, document requests, course
 * ratings, profiling questionnaires, plan form objects and calendar tasks. Two styles coexist
 * here. A few methods return RxJava Single or Completable and deliver their outcome to
 * subscribers, while the rest are suspend functions that return directly or throw. Callers such as
 * the state-holder repos and the form loader wrap these calls and decide how failures reach the
 * UI.
 */
package com.melrazo.services.domain.repo

import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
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
import com.melrazo.services.data.dto.plan.IcePageResponseIndividualPlanServiceDTO
import com.melrazo.services.domain.models.EkpCoursesModel
import com.melrazo.services.domain.models.PagingApiResult
import com.melrazo.services.domain.models.ServiceItemResponse
import com.melrazo.services.domain.models.dto.EkpCourseFilterFieldsData
import com.melrazo.services.domain.models.plan.IndividualPlansPage
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewAnswerParams
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewModel
import com.melrazo.services.domain.models.support.SupportMeasuresPage
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException

interface ServicesRepo {

    // Courses
    fun getEkpCourses(params: EkpCourseFilterParams): Single<EkpCoursesModel>
    /**
     * Rx-based like getEkpCourses, so nothing is delivered until the Single is subscribed.
     */
    fun getEkpCourseFilterFieldsData(): Single<EkpCourseFilterFieldsData>


    // Statements
    suspend fun getCznServices(): List<SznServicesDTO>
    /**
     * Takes no argument, unlike getDocRequestStates, which is scoped by service code.
     */
    suspend fun getCznStatementStates(): List<SznApplicationStateDTO>

    suspend fun getEkpPrograms(): List<TypeDTO>
    /**
     * Supplies the list that EkpStatementStatesRepo publishes through its valuesFlow.
     */
    suspend fun getEkpStates(): List<TypeDTO>
    /**
     * Takes the same FJBffRequest type as getEkpCourseStatement and likewise yields a form object.
     */
    suspend fun getStatementDetails(formBffTdo: FJBffRequest): FJObject
    /**
     * The page itself is nullable, so callers must handle a missing
     * result.
     */
    suspend fun getEkpStatements(
        page: Int, pageSize: Int, filter: EkpStatementFilter
    ): PagingResultEkpEducationApplicationDTO?

    suspend fun getStatements(
        page: Int, pageSize: Int, filter: StatementFilter
    ): PagingApiResult<List<SznApplicationDTO>>

    /**
     * Called by loadForm for ConfigurableForm descriptors with the form's BFF request unchanged.
     */
    suspend fun getEkpCourseStatement(bffTDO: FJBffRequest): FJObject

    // Individual plan
    suspend fun getIndividualPlanServices(
        planId: String, page: Int, pageSize: Int
    ): IcePageResponseIndividualPlanServiceDTO?

    /**
     * planId is the same identifier taken by the appeal methods and the getPlan form methods
     * below.
     */
    suspend fun getIndividualPlan(planId: String): IndividualPlanCardDTO?

    @Throws(IOException::class)
    suspend fun getIndividualPlanAppealVisits(planId: String): List<IndividualPlanVisitDTO>

    @Throws(IOException::class)
    suspend fun getIndividualPlanAppealSuitableJobs(planId: String): List<SuitableJobDTO>

    @Throws(IOException::class)
    suspend fun getIndividualPlanAppealProfileGroups(planId: String): List<IndividualPlanProfileGroupDTO>

    @Throws(IOException::class)
    suspend fun getIndividualPlanAppealPlannedServices(planId: String): List<IndividualPlanPlannedServiceDTO>

    // ================================================== Support-Measures
    suspend fun getSupportMeasures(
        regionId: String, page: Int, pageSize: Int
    ): SupportMeasuresPage

    // ================================================== Plan
    suspend fun getIndividualPlans(
        page: Int, pageSize: Int
    ): ServiceItemResponse<IndividualPlansPage>

    /**
     * Paged like getStatements and returns the same SznServicesDTO item type as getCznServices,
     * but limited to one region.
     */
    suspend fun getDocRequestsCatalog(
        regionId: String, page: Int, pageSize: Int
    ): PagingApiResult<List<SznServicesDTO>>

    suspend fun getDocRequests(
        page: Int, pageSize: Int, filter: DocRequestFilter
    ): PagingApiResult<List<SznApplicationDTO>>

    suspend fun getDocRequestStates(serviceCode: String?): List<SznApplicationStateDTO>

    /**
     * The result is nullable, so callers must allow for no rating being returned.
     */
    suspend fun getRatingForCourse(courseId: String): RatingDTO?
    suspend fun setRatingForCourse(courseId: String, gradeDTOs: List<GradeDTO>): Boolean

    /**
     * A Completable reports only completion or an error, so saving answers yields no value.
     */
    fun saveProfilingQuestionnaire(params: QuestionnaireInterviewAnswerParams): Completable

    fun getProfilingQuestionnaire(): Single<QuestionnaireInterviewModel>

    /**
     * Each of these six methods returns one plan form object, and loadForm picks among them by
     * PersonPlanFormType.
     */
    suspend fun getPlanPersonInfo(planId: String): FJObject
    suspend fun getPlanPersonVisits(planId: String): FJObject
    suspend fun getPlanSuitableWork(planId: String): FJObject
    suspend fun getPlanPaymentsTimeline(planId: String): FJObject
    suspend fun getPlanRights(planId: String): FJObject
    suspend fun getPlanContacts(planId: String): FJObject

    /**
     * Pages calendar tasks and filters them by a single service state.
     */
    suspend fun getMyCalendarTasks(
        page: Int,
        pageSize: Int,
        serviceState: CalendarServiceState
    ): IceResponseIcePageResponseTaskDTO

}
