/*
 * Stand-in for the portal's responses server (core ResponsesApi): a candidate's responses and an employer's
 * invitations between a CV ("cvs") and a vacancy ("vacancies"), their statuses and history, and the interviews on
 * them. All of it is kept in the "responses" table as the API's own DTOs (InterestLightResponse, HistoryEventResponse,
 * InterviewEmployerResponse); each event also makes a notification for the other side (Notifications.kt). A response
 * is served with its vacancy's visibilityType and its CV's visible flag as the vacancy and the CV stand now.
 */
package stubs.server.messages

import com.google.gson.JsonObject
import com.melrazo.core.data.network.enums.Decision
import com.melrazo.core.data.network.enums.FeedbackStatus
import com.melrazo.core.data.network.enums.FeedbackStatus.*
import com.melrazo.core.data.network.enums.HistoryPublisherType
import com.melrazo.core.data.network.enums.InvitationFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterType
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
import com.melrazo.core.data.network.response.interviews.InterviewCandidateCalendarResponse
import com.melrazo.core.data.network.response.interviews.InterviewEmployerResponse
import com.melrazo.core.data.network.response.interviews.InterviewResponse
import com.melrazo.core.data.network.response.interviews.InterviewsCandidateCalendarResponse
import com.melrazo.core.data.network.response.interviews.InterviewsResponse
import com.melrazo.core.data.network.response.responses.HistoryEventResponse
import com.melrazo.core.data.network.response.responses.HistoryResponse
import com.melrazo.core.domain.models.cv.dto.CvDTO
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.StubServer.gson
import stubs.server.page
import java.time.Instant

object ResponsesEndpoints {
    private val records get() = Store.table<Any>("responses")
    val responses get() = records.filterIsInstance<InterestLightResponse>()
    private val events get() = records.filterIsInstance<HistoryEventResponse>()
    private val interviews get() = records.filterIsInstance<InterviewEmployerResponse>()

    fun routes(router: Router) {
        val api = Api.MIDDLE
        router.post(api, "rt/responses/create/response") { call -> create(call, byCandidate = true) }
        router.post(api, "rt/responses/create/invitation") { call -> create(call, byCandidate = false) }
        router.get(api, "rt/responses/{responseId}") { call -> shown(response(call)) }
        router.post(api, "rt/responses/filter/candidate") { call ->
            val request = call.body<CandidateResponsesRequest>()
            val id = call.account().string("id")
            val own = responses.filter { it.cv?.candidateId == id && (request.cvId == null || it.cv?.id == request.cvId) }
            pageOf(own.filter { matches(it, forCandidate = true, request.onlyNew, request.showOnlyActive, request.showOnlyType,
                request.responseStatus, request.invitationStatus) }, request.currentPage, request.pageSize)
        }
        router.post(api, "rt/responses/filter/company") { call ->
            val filter = call.body<EmployerResponsesRequest>().filter
            val own = responses.filter { it.vacancy?.companyId == company(call.account()) }
                .filter { (filter.vacancyId == null || it.vacancy?.id == filter.vacancyId) && (filter.regionCode == null || it.region?.code == filter.regionCode) }
            pageOf(own.filter { matches(it, forCandidate = false, filter.onlyNew, filter.showOnlyActive, filter.showOnlyType,
                filter.responseStatus, filter.invitationStatus) }, filter.currentPage, filter.pageSize)
        }
        router.post(api, "rt/responses/mark/seen/{responseId}") { call ->
            val response = response(call)
            shown(update(response, if (isCandidate(call.account())) "readByCandidate" else "readByManager", true))
        }
        router.post(api, "rt/responses/{responseId}/accept") { call ->
            decide(call, ACCEPTED, "ACCEPTED", call.query("reason"))
        }
        router.post(api, "rt/responses/{responseId}/rejectByCandidate") { call ->
            decide(call, REJECTED_CANDIDATE, "REJECTED", call.query("reason"))
        }
        router.post(api, "rt/responses/reply") { call ->
            val request = call.body<ResponseReplyingInfoRequest>()
            val response = responses.firstOrNull { it.id == request.id } ?: throw HttpError(404)
            if (response.vacancy?.companyId != company(call.account())) throw HttpError(403)
            val status = if (request.managerDecision == Decision.ACCEPT) ACCEPTED else REJECTED_MANAGER
            val kind = if (response.createdByManager) "INVITATION" else "RESPONSE"
            event(response.id, "${kind}_MANAGER_" + if (status == ACCEPTED) "ACCEPTED" else "REJECTED", HistoryPublisherType.MANAGER, request.managerMessage)
            notifyCandidate(response, "Ответ работодателя", "${response.vacancy?.name}: ${label(status)}")
            shown(update(response, "responseStatus", status, "managerDecision", request.managerDecision,
                "managerMessage", request.managerMessage, "readByCandidate", false))
        }
        router.post(api, "rt/responses/{responseId}/historyByManager") { call -> history(call) }
        router.post(api, "rt/responses/{responseId}/historyByCandidate") { call -> history(call) }
        router.get(api, "rt/responses/filter/regionList") { call ->
            responses.filter { it.vacancy?.companyId == company(call.account()) }.mapNotNull { it.region }.distinctBy { it.code }
        }
        router.get(api, "rt/responses/filter/vacanciesList") { call ->
            responses.filter { it.vacancy?.companyId == company(call.account()) }.mapNotNull { it.vacancy }.distinctBy { it.id }
        }
        router.get(api, "rt/responses/filter/cvWithExistedResponses") { call ->
            val id = call.account().string("id")
            val cvIds = responses.filter { it.cv?.candidateId == id }.map { it.cv?.id }.toSet()
            Store.table<Any>("cvs").map { json(it) }.filter { it.str("id") in cvIds }.map { gson.fromJson(it, CvDTO::class.java) }
        }

        // Interviews on a response: the employer sets one, the candidate accepts it, either side cancels it.
        router.post(api, "rt/responses/{responseId}/jobInterview") { call ->
            val response = response(call)
            val request = call.body<CreateInterviewRequest>()
            val cv = response.cv
            val interview = dto<InterviewEmployerResponse>(
                "id" to Store.nextId().toString(), "responseId" to response.id, "key" to "INTERVIEW",
                "date" to time(request.date), "timeBegin" to time(request.timeBegin), "timeEnd" to time(request.timeEnd),
                "createDateTime" to System.currentTimeMillis(), "status" to status("WAITING"),
                "managerStatus" to status("ACCEPTED"), "candidateStatus" to status("WAITING"),
                "edit" to true, "cancel" to true, "complete" to true, "notComplete" to true,
                "fio" to cv?.fio, "cvId" to cv?.id, "positionName" to cv?.position, "candidateId" to cv?.candidateId,
                "companyCode" to response.vacancy?.companyId, "companyName" to response.vacancy?.companyName,
                "vacancyId" to response.vacancy?.id, "vacancyName" to response.vacancy?.name, "type" to request.type,
                "place" to request.place, "region" to request.region, "houseNumber" to request.houseNumber,
                "description" to request.comment, "link" to request.place.takeIf { it.startsWith("http") },
            )
            records += interview
            event(response.id, "INTERVIEW_MANAGER_CREATE", HistoryPublisherType.MANAGER, request.comment, forCandidate(interview))
            notifyCandidate(response, "Приглашение на собеседование", "${response.vacancy?.name}: ${request.place}", "INTERVIEWS")
            update(response, "responseStatus", INTERVIEW, "readByCandidate", false)
            interview
        }
        router.post(api, "rt/responses/{responseId}/jobInterviews/forCandidate") { call ->
            interviews.filter { it.responseId == response(call).id }.map { forCandidate(it) }
        }
        router.post(api, "rt/responses/{responseId}/jobInterviews/forEmployer") { call ->
            interviews.filter { it.responseId == response(call).id }.map { forCandidate(it) }
        }
        router.post(api, "rt/responses/{responseId}/jobInterviews/{interviewId}/employers/load") { call -> interview(call) }
        router.post(api, "rt/responses/{responseId}/jobInterviews/{interviewId}/candidates/load") { call -> forCandidate(interview(call)) }
        router.post(api, "rt/responses/{responseId}/jobInterviews/{interviewId}/candidates/accept") { call ->
            val interview = interview(call)
            val accepted = replace(interview, "status", status("ACCEPTED"), "candidateStatus", status("ACCEPTED"))
            event(interview.responseId, "INTERVIEW_CANDIDATE_ACCEPTED", HistoryPublisherType.CANDIDATE, call.query("candidateMessage"), forCandidate(accepted))
            notifyEmployer(response(call), "Собеседование принято", "${interview.fio}: ${interview.vacancyName}", "INTERVIEWS")
            Unit
        }
        router.post(api, "rt/responses/candidate/{responseId}/interviews/{interviewId}/cancel") { call -> cancel(call, byCandidate = true) }
        router.post(api, "rt/responses/employer/{responseId}/interviews/{interviewId}/cancel") { call -> cancel(call, byCandidate = false) }
        router.post(api, "rt/responses/jobInterviews/candidates/search/{dateFrom}/{dateTo}") { call ->
            val request = call.body<InterviewsCandidateRequest>()
            val id = call.account().string("id")
            search(call, request.page, request.pageSize, request.status, request.active) {
                it.candidateId == id && (request.cvId == null || it.cvId in request.cvId) &&
                    (request.companyName == null || it.companyName in request.companyName) &&
                    (request.vacancyName == null || it.vacancyName in request.vacancyName) && term(request.term, it.vacancyName, it.companyName)
            }
        }
        router.post(api, "rt/responses/jobInterviews/employers/search/{dateFrom}/{dateTo}") { call ->
            val request = call.body<InterviewsEmployerRequest>()
            val code = company(call.account())
            search(call, request.page, request.pageSize, request.status, request.active) { interview ->
                interview.companyCode == code && (request.vacancyId == null || interview.vacancyId in request.vacancyId) &&
                    (request.fio == null || interview.fio in request.fio) && term(request.term, interview.fio, interview.vacancyName) &&
                    (request.regionCode == null || responses.any { it.id == interview.responseId && it.region?.code in request.regionCode })
            }
        }
        router.post(api, "rt/responses/employer/candidateCalendar") { call ->
            val request = call.body<InterviewsCandidateCalendarRequest>()
            val from = request.dateStart?.firstOrNull()?.let { Instant.parse(it).toEpochMilli() } ?: Long.MIN_VALUE
            val to = request.dateEnd?.firstOrNull()?.let { Instant.parse(it).toEpochMilli() } ?: Long.MAX_VALUE
            val found = interviews.filter { it.candidateId in request.candidateId && it.timeBegin in from..to }.sortedBy { it.timeBegin }
            val items = found.page(request.page, request.pageSize).map {
                dto<InterviewCandidateCalendarResponse>("id" to it.id, "dateStart" to it.timeBegin, "dateEnd" to it.timeEnd,
                    "eventStatusCode" to it.status?.key, "eventStatus" to it.status?.key, "candidateId" to it.candidateId, "key" to it.key)
            }
            InterviewsCandidateCalendarResponse(found.size, request.page, request.pageSize, pages(found.size, request.pageSize), items)
        }
    }

    private fun create(call: Call, byCandidate: Boolean): InterestLightResponse {
        val account = call.account()
        if (isCandidate(account) != byCandidate) throw HttpError(403)
        val request = call.body<CreateResponseParamRequest>()
        val vacancy = Store.table<Any>("vacancies").map { json(it) }.firstOrNull { it.str("id") == request.vacancyId }
            ?: throw HttpError(404, mapOf("message" to "vacancy not found"))
        val cv = Store.table<Any>("cvs").map { json(it) }.firstOrNull { it.str("id") == request.cvId }
            ?: throw HttpError(404, mapOf("message" to "cv not found"))
        if (!byCandidate && vacancy.obj("company")?.str("code") != company(account)) throw HttpError(403)
        val candidateId = if (byCandidate) account.string("id") else cv.str("ownerId")?.takeIf { it.isNotEmpty() } ?: request.candidateId
        if (responses.any { it.vacancy?.id == request.vacancyId && it.cv?.id == request.cvId }) throw HttpError(409, mapOf("message" to "already exists"))
        val region = vacancy.get("stateRegion") ?: vacancy.get("address")
        val response = dto<InterestLightResponse>(
            "id" to Store.nextId().toString(), "creationDate" to System.currentTimeMillis(),
            "creatorRole" to if (byCandidate) "EMPLOYEE" else "MANAGER",
            "createdByCandidate" to byCandidate, "createdByManager" to !byCandidate,
            "readByCandidate" to byCandidate, "readByManager" to !byCandidate, "responseStatus" to NEW,
            (if (byCandidate) "candidateMessage" else "managerMessage") to request.responseLetter,
            "region" to region,
            "vacancy" to mapOf("id" to request.vacancyId, "name" to vacancy.obj("vacancyNameAttr")?.attr(),
                "companyId" to vacancy.obj("company")?.str("code"), "companyName" to vacancy.obj("company")?.obj("nameAttr")?.attr(),
                "salaryMin" to vacancy.get("salaryMin"), "salaryMax" to vacancy.get("salaryMax"), "region" to region,
                "iconUrl" to vacancy.get("iconUrl"), "publishDateTime" to vacancy.get("publishedDateLong"),
                "stateRegionCode" to vacancy.get("stateRegionCode")),
            "cv" to mapOf("id" to request.cvId, "candidateId" to candidateId, "ownerId" to candidateId,
                "position" to cv.obj("positionAttr")?.attr(), "fio" to cv.obj("fioAttr")?.attr(), "salaryMin" to cv.get("salary"),
                "iconUrl" to cv.get("iconUrl")),
        )
        records += response
        if (byCandidate) {
            event(response.id, "RESPONSE_CANDIDATE_CREATE", HistoryPublisherType.CANDIDATE, request.responseLetter)
            notifyEmployer(response, "Новый отклик", "${response.cv?.fio ?: response.cv?.position}: ${response.vacancy?.name}")
        } else {
            event(response.id, "INVITATION_MANAGER_CREATE", HistoryPublisherType.MANAGER, request.responseLetter)
            notifyCandidate(response, "Приглашение на вакансию", "${response.vacancy?.companyName}: ${response.vacancy?.name}")
        }
        return response
    }

    /** The candidate's answer to an invitation (accept) or to any response (reject). */
    private fun decide(call: Call, status: FeedbackStatus, type: String, reason: String?) {
        val response = response(call)
        if (response.cv?.candidateId != call.account().string("id")) throw HttpError(403)
        if (status == ACCEPTED && !response.createdByManager) throw HttpError(400, mapOf("message" to "not an invitation"))
        event(response.id, (if (response.createdByManager) "INVITATION" else "RESPONSE") + "_CANDIDATE_" + type, HistoryPublisherType.CANDIDATE, reason)
        notifyEmployer(response, "Ответ соискателя", "${response.cv?.fio ?: response.cv?.position}: ${label(status)}")
        update(response, "responseStatus", status, "candidateMessage", reason ?: response.candidateMessage, "readByManager", false)
    }

    private fun cancel(call: Call, byCandidate: Boolean) {
        val interview = interview(call)
        val response = response(call)
        val reason = call.query("reason")
        val canceled = replace(interview, "status", status("CANCELED"), "cancelReason", reason, "cancel", false, "edit", false)
        event(response.id, if (byCandidate) "INTERVIEW_CANDIDATE_CANCELED" else "INTERVIEW_MANAGER_CANCELED",
            if (byCandidate) HistoryPublisherType.CANDIDATE else HistoryPublisherType.MANAGER, reason, forCandidate(canceled))
        val text = "${interview.vacancyName}: ${reason.orEmpty()}"
        if (byCandidate) notifyEmployer(response, "Собеседование отменено", text, "INTERVIEWS")
        else notifyCandidate(response, "Собеседование отменено", text, "INTERVIEWS")
        update(response, "responseStatus", if (byCandidate) INTERVIEW_CANCELED_CANDIDATE else INTERVIEW_CANCELED_MANAGER)
    }

    private fun history(call: Call): HistoryResponse {
        val response = response(call)
        val cv = response.cv
        val fio = cv?.fio.orEmpty().split(' ')
        return HistoryResponse(response.id, cv?.position.orEmpty(), cv?.id.orEmpty(), response.vacancy?.name.orEmpty(),
            response.vacancy?.id.orEmpty(), response.vacancy?.companyName.orEmpty(), response.vacancy?.companyId.orEmpty(),
            fio.getOrElse(0) { "" }, fio.getOrElse(1) { "" }, fio.getOrNull(2), cv?.iconUrl,
            events.filter { it.objectId == response.id }.sortedBy { it.createDateTime },
            rejectAvailable = response.responseStatus !in setOf(REJECTED_CANDIDATE, REJECTED_MANAGER),
            responseLetter = response.candidateMessage ?: response.managerMessage.orEmpty(), key = "RESPONSE")
    }

    /** The list filters, as the filter screen sets them, for the side that asks. */
    private fun matches(
        it: InterestLightResponse, forCandidate: Boolean, onlyNew: Boolean?, showOnlyActive: Boolean, type: ResponsesFilterType?,
        responseStatus: List<ResponsesFilterStatus>?, invitationStatus: List<InvitationFilterStatus>?,
    ): Boolean {
        val status = it.responseStatus
        val read = if (forCandidate) it.readByCandidate else it.readByManager
        val closed = status in setOf(REJECTED_CANDIDATE, REJECTED_MANAGER, OFFER_CANCELED_CANDIDATE, OFFER_CANCELED_MANAGER,
            INTERVIEW_CANCELED_CANDIDATE, INTERVIEW_CANCELED_MANAGER, EMPLOYMENT)
        val typed = when (type) {
            null -> true
            ResponsesFilterType.RESPONSE -> it.createdByCandidate
            ResponsesFilterType.INVITATION -> it.createdByManager
            ResponsesFilterType.OFFER -> status in setOf(OFFER, OFFER_ACCEPTED)
            ResponsesFilterType.REJECTION -> status in setOf(REJECTED_CANDIDATE, REJECTED_MANAGER)
            ResponsesFilterType.EMPLOYMENT -> status == EMPLOYMENT
            ResponsesFilterType.ACCEPTANCE -> status == ACCEPTED
        }
        val responseOk = responseStatus.isNullOrEmpty() || !it.createdByCandidate || responseStatus.any { filter ->
            when (filter) {
                ResponsesFilterStatus.NEW -> status == NEW && !read
                ResponsesFilterStatus.NOT_VIEWED -> status == NEW && !it.readByManager
                ResponsesFilterStatus.VIEWED -> status == NEW && it.readByManager
                ResponsesFilterStatus.ACCEPTANCE -> status == ACCEPTED
                ResponsesFilterStatus.INTERVIEW -> status == INTERVIEW
                ResponsesFilterStatus.INTERVIEW_NOT_INTERVIEWED -> status.toString().startsWith("INTERVIEW_NOT_INTERVIEWED")
                ResponsesFilterStatus.INTERVIEW_COMPLETED -> status == INTERVIEW_COMPLETED
                ResponsesFilterStatus.INTERVIEW_CANCELED -> status.toString().startsWith("INTERVIEW_CANCELED")
            }
        }
        val invitationOk = invitationStatus.isNullOrEmpty() || !it.createdByManager || invitationStatus.any { filter ->
            when (filter) {
                InvitationFilterStatus.NEW -> status == NEW && !it.readByCandidate
                InvitationFilterStatus.VIEWED -> status == NEW && it.readByCandidate
                InvitationFilterStatus.ACCEPTED -> status == ACCEPTED
                InvitationFilterStatus.INTERVIEW -> status == INTERVIEW
                InvitationFilterStatus.INTERVIEW_NOT_INTERVIEWED -> status.toString().startsWith("INTERVIEW_NOT_INTERVIEWED")
                InvitationFilterStatus.INTERVIEW_COMPLETED -> status == INTERVIEW_COMPLETED
                InvitationFilterStatus.INTERVIEW_CANCELED -> status.toString().startsWith("INTERVIEW_CANCELED")
            }
        }
        return (onlyNew != true || !read) && (!showOnlyActive || !closed) && typed && responseOk && invitationOk
    }

    private fun pageOf(found: List<InterestLightResponse>, page: Int, size: Int) = PagingResultInterestLightResponse().apply {
        val sorted = found.sortedByDescending { it.creationDate }
        total = sorted.size.toLong()
        pages = pages(sorted.size, size).toLong()
        result = (if (size > 0) sorted.page(page, size) else sorted).map(::shown)
    }

    /** The response with its vacancy's and CV's visibility as they stand: hidden, deleted or gone is not visible. */
    private fun shown(response: InterestLightResponse): InterestLightResponse {
        fun stored(table: String, id: String?) = Store.table<Any>(table).map { json(it) }.firstOrNull { it.str("id") == id }
        val vacancy = stored("vacancies", response.vacancy?.id)
        val cv = stored("cvs", response.cv?.id)
        val json = json(response)
        json.obj("vacancy")?.addProperty("visibilityType",
            if (vacancy != null && vacancy.str("visibility") != "HIDDEN" && vacancy.str("deleted") != "true") "VISIBLE_TO_ALL" else "HIDDEN")
        json.obj("cv")?.addProperty("visible", cv != null && cv.str("visibility") != "HIDDEN")
        return gson.fromJson(json, InterestLightResponse::class.java)
    }

    private fun search(call: Call, page: Int, size: Int, status: List<String>?, active: List<Boolean>?,
                       test: (InterviewEmployerResponse) -> Boolean): InterviewsResponse {
        val from = call.path("dateFrom").toLong()
        val to = call.path("dateTo").toLong()
        val found = interviews.filter { it.timeBegin in from..to && test(it) }
            .filter { status.isNullOrEmpty() || it.status?.key in status }
            .filter { active.isNullOrEmpty() || (it.status?.key in setOf("WAITING", "ACCEPTED")) in active }
            .sortedBy { it.timeBegin }
        return InterviewsResponse(found.size, page, size, pages(found.size, size), found.page(page, size).map { forCandidate(it) })
    }

    private fun term(term: String?, vararg values: String?) = term.isNullOrBlank() || values.any { it?.contains(term, true) == true }

    /** An interview in the candidate's shape: the same fields, the status as its key. */
    private fun forCandidate(interview: InterviewEmployerResponse): InterviewResponse {
        val json = gson.toJsonTree(interview).asJsonObject
        json.add("status", json.obj("status")?.get("key"))
        json.addProperty("accept", interview.candidateStatus?.key == "WAITING" && interview.status?.key == "WAITING")
        return gson.fromJson(json, InterviewResponse::class.java)
    }

    private fun response(call: Call): InterestLightResponse {
        val response = responses.firstOrNull { it.id == call.path("responseId") } ?: throw HttpError(404)
        val account = call.account()
        if (response.cv?.candidateId != account.string("id") && response.vacancy?.companyId != company(account)) throw HttpError(403)
        return response
    }

    private fun interview(call: Call): InterviewEmployerResponse =
        interviews.firstOrNull { it.id == call.path("interviewId") && it.responseId == response(call).id } ?: throw HttpError(404)

    private fun event(responseId: String, type: String, publisher: HistoryPublisherType, comment: String?, data: Any? = null) {
        records += HistoryEventResponse(Store.nextId().toString(), System.currentTimeMillis(), type, publisher, comment, responseId,
            data?.let { gson.toJson(it) }, type)
    }

    private fun notifyCandidate(response: InterestLightResponse, header: String, text: String, subcategory: String = "RESPONSES_AND_INVITATIONS") {
        val owner = Store.accounts.all.firstOrNull { it.string("id") == response.cv?.candidateId } ?: return
        Notifications.add(owner, "JOB_SEARCH", subcategory, header, text, "https://portal.example/auth/candidate/responses/${response.id}")
    }

    private fun notifyEmployer(response: InterestLightResponse, header: String, text: String, subcategory: String = "RESPONSES_AND_INVITATIONS") {
        val owner = Store.accounts.all.firstOrNull { it.string("companyCode") == response.vacancy?.companyId } ?: return
        Notifications.add(owner, "SEARCH_FOR_EMPLOYEES", subcategory, header, text, "https://portal.example/auth/employer/responses/${response.id}")
    }

    private fun label(status: FeedbackStatus) = when (status) {
        ACCEPTED -> "приглашение принято"
        REJECTED_CANDIDATE, REJECTED_MANAGER -> "отказ"
        else -> status.name
    }

    fun isCandidate(account: Account) = account.string("companyCode") == null
    private fun company(account: Account) = account.string("companyCode")
    private fun status(key: String) = mapOf("key" to key, "text" to key)
    private fun time(value: String) = value.toLongOrNull() ?: Instant.parse(value).toEpochMilli()
    private fun pages(total: Int, size: Int) = if (size > 0) (total + size - 1) / size else 1

    /** A new version of a stored DTO, with the given fields changed, in the place of the old one. */
    private fun <T : Any> replace(old: T, vararg changes: Any?): T {
        val json = gson.toJsonTree(old).asJsonObject
        changes.toList().chunked(2).forEach { (name, value) -> json.add(name as String, gson.toJsonTree(value)) }
        val new = gson.fromJson(json, old.javaClass)
        records[records.indexOf(old)] = new
        return new
    }

    private fun update(response: InterestLightResponse, vararg changes: Any?) = replace(response, *changes)

    private inline fun <reified T> dto(vararg fields: Pair<String, Any?>): T = gson.fromJson(gson.toJsonTree(mapOf(*fields)), T::class.java)
    private fun json(record: Any): JsonObject = gson.toJsonTree(record).asJsonObject
    private fun JsonObject.str(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.obj(name: String) = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.attr() = str("new") ?: str("moderated")
}
