/*
 * Answers every ServicesRepo call from JSON files in the app's assets instead of a server. Each
 * method reads a fixed file as text through ResourcesRepo and parses it with that repo's shared
 * Gson into the declared return type. Some methods then unwrap an envelope or filter the records.
 * Apart from the filters in getStatements and getDocRequests and the file choice in
 * getMyCalendarTasks, the arguments are ignored, so repeated calls return the same content. Write
 * calls store nothing: one completes after a delay, the other reports success. An exception from
 * reading or parsing reaches the caller, as an error signal for the Rx methods and as a thrown
 * exception for the suspend ones.
 */
package com.melrazo.services.data.mock.repo

import com.google.gson.reflect.TypeToken
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.models.services.EkpStatementFilter
import com.melrazo.core.domain.models.services.PagingResultEkpEducationApplicationDTO
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseIndividualPlanPlannedServiceDTO
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseIndividualPlanProfileGroupDTO
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseIndividualPlanVisitDTO
import com.melrazo.core.domain.models.services.appeal.IceResponseIcePageResponseSuitableJobDTO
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
import com.melrazo.core.domain.models.services.plan.IceResponseIcePageResponseIndividualPlanCardDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.services.data.dto.plan.IcePageResponseIndividualPlanServiceDTO
import com.melrazo.services.data.dto.plan.IceResponseIcePageResponseIndividualPlanServiceDTO
import com.melrazo.services.data.dto.questionnaire.QuestionnaireInterviewDTO
import com.melrazo.services.domain.models.EkpCoursesModel
import com.melrazo.services.domain.models.PagingApiResult
import com.melrazo.services.domain.models.ServiceItemResponse
import com.melrazo.services.domain.models.dto.EkpCourseFilterFieldsData
import com.melrazo.services.domain.models.dto.PagingResultEkpCourseDTO
import com.melrazo.services.domain.models.plan.IndividualPlansPage
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewAnswerParams
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewModel
import com.melrazo.services.domain.models.support.SupportMeasuresPage
import com.melrazo.services.domain.repo.ServicesRepo
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own besides resourcesRepo, so instances can be shared and calls made in
 * any order; the suspend methods never suspend and do their file reading and parsing on the
 * calling coroutine's thread.
 */
class MockServicesRepoImpl(private val resourcesRepo: ResourcesRepo): ServicesRepo {

    /**
     * The file name is fixed when the Single is built, but reading and parsing run in the map
     * steps on each subscription, on the subscriber's scheduler. Anything thrown there becomes an
     * onError signal rather than escaping to the caller.
     */
    override fun getEkpCourseFilterFieldsData(): Single<EkpCourseFilterFieldsData> {
        return Single.just("ekp_dicts.json")
            .map{
                resourcesRepo
                    .getStringFromAssetsFile(it)
                    .toString()
            }
            .map {
                // The anonymous TypeToken subclass hands Gson the full target type; for generic
                // targets such as ServiceItemResponse<IndividualPlansPage> below, this keeps the
                // type arguments that a plain class literal would lose.
                resourcesRepo.gson.fromJson<EkpCourseFilterFieldsData>(
                    it,
                    object : TypeToken<EkpCourseFilterFieldsData>() {}.type
                )
            }
    }

    /**
     * params is ignored, so every filter and page request yields the same course page from the
     * asset file.
     */
    override fun getEkpCourses(params: EkpCourseFilterParams): Single<EkpCoursesModel> {
        return Single.just("services_courses.json")
            .map{
                resourcesRepo
                    .getStringFromAssetsFile(it)
                    .toString()
            }
            .map {
                resourcesRepo.gson.fromJson<PagingResultEkpCourseDTO>(
                    it,
                    object : TypeToken<PagingResultEkpCourseDTO>() {}.type
                )
            }
            .map {
                // Wraps the paging DTO in the domain model that callers expect, as the last step
                // after parsing.
                EkpCoursesModel(it)
            }
    }

    /**
     * Produces the same profiling questionnaire on every subscription; the parsed DTO is wrapped
     * in the domain model in the final map.
     */
    override fun getProfilingQuestionnaire(): Single<QuestionnaireInterviewModel> {
        return Single.just("questionnaire_profiling.json")
            .map{
                resourcesRepo
                    .getStringFromAssetsFile(it)
                    .toString()
            }
            .map {
                resourcesRepo.gson.fromJson<QuestionnaireInterviewDTO>(
                    it,
                    object : TypeToken<QuestionnaireInterviewDTO>() {}.type
                )
            }
            .map {
                QuestionnaireInterviewModel(it)
            }
    }

    /**
     * Discards the answers. Single.timer emits after one second on RxJava's computation scheduler
     * by default, and ignoreElement turns that emission into completion, so subscribers see
     * success one second later.
     */
    override fun saveProfilingQuestionnaire(params: QuestionnaireInterviewAnswerParams): Completable {
        return Single.timer(1, TimeUnit.SECONDS).ignoreElement()
    }

    /**
     * The request body is not read; the same form JSON is returned for any course.
     */
    override suspend fun getEkpCourseStatement(bffTDO: FJBffRequest): FJObject {
        return resourcesRepo
            .getStringFromAssetsFile("services_course_statement.json")
            .toString().let {
                resourcesRepo.gson.fromJson<FJObject>(
                    it,
                    object : TypeToken<FJObject>() {}.type
                )
            }
    }
    /**
     * regionId, page and pageSize are ignored, so every page request receives the full content of
     * the same file.
     */
    override suspend fun getSupportMeasures(
        regionId: String,
        page: Int,
        pageSize: Int
    ): SupportMeasuresPage {
        return resourcesRepo
            .getStringFromAssetsFile("services_support_measures.json")
            .toString().let {
                resourcesRepo.gson.fromJson<SupportMeasuresPage>(
                    it,
                    object : TypeToken<SupportMeasuresPage>() {}.type
                )
            }
    }

    /**
     * The envelope is parsed as-is and returned without unwrapping, unlike the appeal methods
     * below.
     */
    override suspend fun getIndividualPlans(page: Int, pageSize: Int): ServiceItemResponse<IndividualPlansPage> {
        return resourcesRepo
            .getStringFromAssetsFile("services_plan_all.json")
            .toString().let {
                resourcesRepo.gson.fromJson<ServiceItemResponse<IndividualPlansPage>>(
                    it,
                    object : TypeToken<ServiceItemResponse<IndividualPlansPage>>() {}.type
                )
            }
    }

    /**
     * planId is ignored. The envelope is unwrapped to its records; a missing success block or
     * missing records yields an empty list instead of an error.
     */
    override suspend fun getIndividualPlanAppealProfileGroups(planId: String): List<IndividualPlanProfileGroupDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("appeal_profile_groups.json")
            .toString().let {
                resourcesRepo.gson.fromJson<IceResponseIcePageResponseIndividualPlanProfileGroupDTO>(
                    it,
                    object : TypeToken<IceResponseIcePageResponseIndividualPlanProfileGroupDTO>() {}.type
                )
            }
            .success?.records ?: emptyList()
    }

    /**
     * Same unwrapping as the profile groups: a null success or null records produces an empty
     * list.
     */
    override suspend fun getIndividualPlanAppealSuitableJobs(planId: String): List<SuitableJobDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("appeal_suitable_jobs.json")
            .toString().let {
                resourcesRepo.gson.fromJson<IceResponseIcePageResponseSuitableJobDTO>(
                    it,
                    object : TypeToken<IceResponseIcePageResponseSuitableJobDTO>() {}.type
                )
            }
            .success?.records ?: emptyList()
    }

    /**
     * Returns the planned-service records for any plan id, or an empty list when the envelope has
     * no records.
     */
    override suspend fun getIndividualPlanAppealPlannedServices(planId: String): List<IndividualPlanPlannedServiceDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("appeal_planned_services.json")
            .toString().let {
                resourcesRepo.gson.fromJson<IceResponseIcePageResponseIndividualPlanPlannedServiceDTO>(
                    it,
                    object : TypeToken<IceResponseIcePageResponseIndividualPlanPlannedServiceDTO>() {}.type
                )
            }
            .success?.records ?: emptyList()
    }

    /**
     * Returns the visit records from the shared file, or an empty list when success or records is
     * null.
     */
    override suspend fun getIndividualPlanAppealVisits(planId: String): List<IndividualPlanVisitDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("appeal_visits.json")
            .toString().let {
                resourcesRepo.gson.fromJson<IceResponseIcePageResponseIndividualPlanVisitDTO>(
                    it,
                    object : TypeToken<IceResponseIcePageResponseIndividualPlanVisitDTO>() {}.type
                )
            }
            .success?.records ?: emptyList()
    }

    /**
     * Only filter.states is honoured; page and pageSize are ignored. For example, states [A] over
     * records in states A, B, A returns the two A records. An empty states list removes every
     * record.
     */
    override suspend fun getStatements(page: Int, pageSize: Int, filter: StatementFilter): PagingApiResult<List<SznApplicationDTO>> {
        return resourcesRepo
            .getStringFromAssetsFile("statements_all.json")
            .toString().let {

                val result = resourcesRepo.gson.fromJson<PagingApiResult<List<SznApplicationDTO>>>(
                    it,
                    object : TypeToken<PagingApiResult<List<SznApplicationDTO>>>() {}.type
                )

                // When states is non-null, let returns the filtered copy, so the elvis fallback
                // applies only to a null states list, which returns the file's result unfiltered.
                // copy replaces only the record list; every other field keeps the value read from
                // the file.
                filter.states?.let { states ->
                    result.copy(result = result.result.filter {
                        states.contains(it.state)
                    })
                } ?: result
            }
    }

    /**
     * Neither the paging arguments nor the filter are applied.
     */
    override suspend fun getEkpStatements(
        page: Int,
        pageSize: Int,
        filter: EkpStatementFilter
    ): PagingResultEkpEducationApplicationDTO {
        return resourcesRepo
            .getStringFromAssetsFile("services_ekp_statements.json")
            .toString().let {
                resourcesRepo.gson.fromJson<PagingResultEkpEducationApplicationDTO>(
                    it,
                    object : TypeToken<PagingResultEkpEducationApplicationDTO>() {}.type
                )
            }
    }

    /**
     * Unwraps success.dataValues with no null check, so a file without a success block makes this
     * call throw instead of returning a default.
     */
    override suspend fun getIndividualPlan(planId: String): IndividualPlanCardDTO {
        return resourcesRepo
            .getStringFromAssetsFile("services_plan_item.json")
            .toString().let {
                resourcesRepo.gson.fromJson<IceResponseIcePageResponseIndividualPlanCardDTO>(
                    it,
                    object : TypeToken<IceResponseIcePageResponseIndividualPlanCardDTO>() {}.type
                )
            }.success.dataValues
    }

    /**
     * planId is ignored; each plan section method reads its own file and returns the parsed form
     * object unchanged.
     */
    override suspend fun getPlanPersonInfo(planId: String): FJObject {

        return resourcesRepo
            .getStringFromAssetsFile("services_plan_person_info.json")
            .toString().let {
                resourcesRepo.gson.fromJson<FJObject>(
                    it,
                    object : TypeToken<FJObject>() {}.type
                )
            }
    }

    /**
     * Returns the suitable-work section for any plan id.
     */
    override suspend fun getPlanSuitableWork(planId: String): FJObject {

        return resourcesRepo
            .getStringFromAssetsFile("services_plan_good_job.json")
            .toString().let {
                resourcesRepo.gson.fromJson<FJObject>(
                    it,
                    object : TypeToken<FJObject>() {}.type
                )
            }
    }

    /**
     * Returns the inner page from the envelope's success field; planId and paging arguments are
     * ignored.
     */
    override suspend fun getIndividualPlanServices(planId: String, page: Int, pageSize: Int): IcePageResponseIndividualPlanServiceDTO? {
        return resourcesRepo
            .getStringFromAssetsFile("individual_plan_services.json")
            .toString().let {
                resourcesRepo.gson.fromJson<IceResponseIcePageResponseIndividualPlanServiceDTO>(
                    it,
                    object : TypeToken<IceResponseIcePageResponseIndividualPlanServiceDTO>() {}.type
                )
            }.success
    }

    /**
     * Returns the visits section for any plan id.
     */
    override suspend fun getPlanPersonVisits(planId: String): FJObject {
        return resourcesRepo
            .getStringFromAssetsFile("services_plan_visits.json")
            .toString().let {
                resourcesRepo.gson.fromJson<FJObject>(
                    it,
                    object : TypeToken<FJObject>() {}.type
                )
            }
    }

    /**
     * Returns the payments timeline section for any plan id.
     */
    override suspend fun getPlanPaymentsTimeline(planId: String): FJObject {
        return resourcesRepo
            .getStringFromAssetsFile("services_plan_payments.json")
            .toString().let {
                resourcesRepo.gson.fromJson<FJObject>(
                    it,
                    object : TypeToken<FJObject>() {}.type
                )
            }
    }

    /**
     * Returns the rights section for any plan id.
     */
    override suspend fun getPlanRights(planId: String): FJObject {
        return resourcesRepo
            .getStringFromAssetsFile("services_plan_rights.json")
            .toString().let {
                resourcesRepo.gson.fromJson<FJObject>(
                    it,
                    object : TypeToken<FJObject>() {}.type
                )
            }
    }

    /**
     * Returns the contacts section for any plan id.
     */
    override suspend fun getPlanContacts(planId: String): FJObject {
        return resourcesRepo
            .getStringFromAssetsFile("services_plan_contacts.json")
            .toString().let {
                resourcesRepo.gson.fromJson<FJObject>(
                    it,
                    object : TypeToken<FJObject>() {}.type
                )
            }
    }

    /**
     * The request is not read; every statement opens the same details form.
     */
    override suspend fun getStatementDetails(formBffTdo: FJBffRequest): FJObject {
        return resourcesRepo
            .getStringFromAssetsFile("statement_details.json")
            .toString().let {
                resourcesRepo.gson.fromJson<FJObject>(
                    it,
                    object : TypeToken<FJObject>() {}.type
                )
            }
    }

    /**
     * The asset holds a bare JSON array, so it is parsed straight into a list with no envelope to
     * unwrap.
     */
    override suspend fun getCznStatementStates(): List<SznApplicationStateDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("services_szn_states.json")
            .toString().let {
                resourcesRepo.gson.fromJson<List<SznApplicationStateDTO>>(
                    it,
                    object : TypeToken<List<SznApplicationStateDTO>>() {}.type
                )
            }
    }

    /**
     * Parsed directly from a JSON array, like the states list above.
     */
    override suspend fun getCznServices(): List<SznServicesDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("services_szn_services.json")
            .toString().let {
                resourcesRepo.gson.fromJson<List<SznServicesDTO>>(
                    it,
                    object : TypeToken<List<SznServicesDTO>>() {}.type
                )
            }
    }

    /**
     * regionId, page and pageSize are ignored; the whole catalog file is returned as one paging
     * result.
     */
    override suspend fun getDocRequestsCatalog(
        regionId: String,
        page: Int,
        pageSize: Int
    ): PagingApiResult<List<SznServicesDTO>> {

        return resourcesRepo
            .getStringFromAssetsFile("doc_requests_all.json")
            .toString().let {
                resourcesRepo.gson.fromJson<PagingApiResult<List<SznServicesDTO>>>(
                    it,
                    object : TypeToken<PagingApiResult<List<SznServicesDTO>>>() {}.type
                )
            }
    }

    /**
     * page and pageSize are ignored, but all three filter criteria are applied together.
     */
    override suspend fun getDocRequests(page: Int, pageSize: Int, filter: DocRequestFilter): PagingApiResult<List<SznApplicationDTO>> {
        return resourcesRepo
            .getStringFromAssetsFile("doc_requests_candidate.json")
            .toString().let { json ->

                val result = resourcesRepo.gson.fromJson<PagingApiResult<List<SznApplicationDTO>>>(
                    json,
                    object : TypeToken<PagingApiResult<List<SznApplicationDTO>>>() {}.type
                )

                // A record is kept only if it passes every criterion, and a null criterion passes
                // everything. For states, the record's state must be in the list. For services,
                // some service's code must equal the record's serviceCode. For docNumber, the
                // value is trimmed and then matched as a case-sensitive substring. For example, "
                // 12 " matches a record whose docNumber is "A-123". Only the record list is
                // replaced in the copy.
                result.copy(
                    result = result.result.filter { dto ->
                        (filter.states?.contains(dto.state) ?: true) &&
                                (filter.services?.any { it.code == dto.serviceCode } ?: true) &&
                                (filter.docNumber?.let { dto.docNumber.contains(it.trim()) } ?: true)
                    }
                )
            }
    }

    /**
     * serviceCode is ignored; the same state list is returned for every service.
     */
    override suspend fun getDocRequestStates(serviceCode: String?): List<SznApplicationStateDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("doc_requests_states.json")
            .toString().let {
                resourcesRepo.gson.fromJson<List<SznApplicationStateDTO>>(
                    it,
                    object : TypeToken<List<SznApplicationStateDTO>>() {}.type
                )
            }
    }

    /**
     * Page arguments are ignored; only serviceState matters, and it picks one of three task files.
     */
    override suspend fun getMyCalendarTasks(
        page: Int,
        pageSize: Int,
        serviceState: CalendarServiceState
    ): IceResponseIcePageResponseTaskDTO {
        return resourcesRepo
            .getStringFromAssetsFile(
                when (serviceState) {
                    // The when is an argument expression with no else branch, so it must cover
                    // every CalendarServiceState. A new state therefore fails to compile until it
                    // is mapped to a file here.
                    CalendarServiceState.Active    -> "services_calendar_tasks_active.json"
                    CalendarServiceState.Expect    -> "services_calendar_tasks_expect.json"
                    CalendarServiceState.Completed -> "services_calendar_tasks_completed.json"
                }
            )
            .toString().let {
                resourcesRepo.gson.fromJson<IceResponseIcePageResponseTaskDTO>(
                    it,
                    object : TypeToken<IceResponseIcePageResponseTaskDTO>() {}.type
                )
            }
    }

    /**
     * Parsed directly from a JSON array into dictionary entries.
     */
    override suspend fun getEkpStates(): List<TypeDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("services_ekp_states.json")
            .toString().let {
                resourcesRepo.gson.fromJson<List<TypeDTO>>(
                    it,
                    object : TypeToken<List<TypeDTO>>() {}.type
                )
            }
    }

    /**
     * Same direct array parsing as the education states.
     */
    override suspend fun getEkpPrograms(): List<TypeDTO> {
        return resourcesRepo
            .getStringFromAssetsFile("services_ekp_programs.json")
            .toString().let {
                resourcesRepo.gson.fromJson<List<TypeDTO>>(
                    it,
                    object : TypeToken<List<TypeDTO>>() {}.type
                )
            }
    }

    /**
     * courseId is ignored; every course shows the same rating.
     */
    override suspend fun getRatingForCourse(courseId: String): RatingDTO {
        return resourcesRepo
            .getStringFromAssetsFile("education_program_rating.json")
            .toString().let {
                resourcesRepo.gson.fromJson<RatingDTO>(
                    it,
                    object : TypeToken<RatingDTO>() {}.type
                )
            }
    }

    /**
     * The grades are discarded and success is always reported, so a later getRatingForCourse still
     * returns the file's rating.
     */
    override suspend fun setRatingForCourse(courseId: String, gradeDTOs: List<GradeDTO>): Boolean {
        return true
    }

}
