/*
 * Stand-in for the app's servers, services part (services ServicesApi on the middle backend): individual plans with
 * their sections, services, approval and appeal; the profiling questionnaire; educational programmes with their
 * filter dictionaries and ratings; support measures; the user's statements and document requests (made by the forms,
 * FormsEndpoints.kt) with their states; the employer's citizens' education applications; the calendar of service
 * events and of the interviews that the messages part keeps in "responses". Catalogues come from data/services/.
 */
package stubs.server.services

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melrazo.core.data.network.response.interviews.InterviewEmployerResponse
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.Endpoints
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.page

object ServicesPart : Endpoints {
    private val api = Api.MIDDLE
    private const val DAY = 24 * 60 * 60 * 1000L

    val catalogue: JsonObject by lazy { Data.json("services/catalogue").asJsonObject }
    val programmes: List<JsonObject> by lazy { Data.json("services/programmes").asJsonArray.map { it.asJsonObject } }
    private val dicts: JsonObject by lazy { Data.json("services/ekp-dicts").asJsonObject }

    /** The signed-in user's plans, copied from the data file on first use and changed by approval and appeal. */
    private class Plan(val owner: String, val data: JsonObject)

    /** One user's grades of one programme, as the rating dialog sends them. */
    private class Grades(val owner: String, val courseId: String, val grades: JsonArray)

    private fun plans(account: Account): List<JsonObject> {
        val table = Store.table<Plan>("services.plans")
        if (account.key == "candidate" && table.none { it.owner == account.key }) {
            Data.json("services/plans").asJsonArray.forEach { table += Plan(account.key, it.asJsonObject) }
        }
        return table.filter { it.owner == account.key }.map { it.data }
    }

    private fun plan(call: Call, id: String = call.path("planId")): JsonObject =
        plans(call.account()).firstOrNull { it.str("planId") == id } ?: throw HttpError(404)

    override fun routes(router: Router) {
        FormsEndpoints.routes(router)

        // Individual plans.
        router.get(api, "rt/v1/individualPlans") { call ->
            val all = plans(call.account()).map { it.without("description", "services", "contents", "appeal") }
            val page = call.query("page")!!.toInt()
            val size = call.query("pageSize")!!.toInt()
            obj("success" to obj("currentPage" to page, "pageSize" to size, "totalCount" to all.size, "records" to all.page(page, size)))
        }
        router.get(api, "rt/v1/individualPlans/{planId}") { call -> icePage(plan(call).without("services", "contents", "appeal")) }
        router.get(api, "rt/v1/individualPlans/services/{planId}") { call ->
            val records = plan(call).getAsJsonArray("services").map { it }
            val page = call.query("page")!!.toInt()
            val size = call.query("pageSize")!!.toInt()
            obj("success" to obj("currentPage" to page, "pageSize" to size, "totalCount" to records.size, "records" to records.page(page, size)))
        }
        router.post(api, "rt/v1/individualPlans/approve/{planId}") { call ->
            decide(plan(call), "approved", "status_success", "Согласован")
        }
        router.post(api, "rt/v1/individualPlans/disagree/{planId}") { call ->
            decide(plan(call), "notApproved", "status_danger", "Не согласован")
        }
        for (section in listOf("contacts", "visits", "paymentsTimeline", "citizenInfo", "jobInfo", "rights")) {
            router.get(api, "rt/v1/individualPlans/contents/$section") { call ->
                val plan = plan(call, call.query("planId")!!)
                val lines = plan.getAsJsonObject("contents").getAsJsonObject(section) ?: throw HttpError(404)
                obj("serviceCode" to "individualPlan", "name" to "Индивидуальный план от ${plan.str("name")}", "dataValues" to JsonObject(),
                    "form" to lines.entrySet().mapIndexed { i, (label, value) ->
                        obj("type" to "Text", "name" to "$section$i", "html" to "<p><b>$label</b></p><p>${value.asString}</p>")
                    })
            }
        }
        for (part in listOf("profileGroups", "visits", "suitableJobs", "plannedServices")) {
            router.get(api, "rt/v1/individualPlans/appeal/$part/{planId}") { call ->
                val records = plan(call).getAsJsonObject("appeal").getAsJsonArray(part) ?: JsonArray()
                obj("success" to obj("currentPage" to 0, "pageSize" to records.size(), "totalCount" to records.size(),
                    "breadcrumbs" to JsonArray(), "records" to records))
            }
        }
        router.post(api, "rt/v1/individualPlans/appeal/complete") { call ->
            val appeal = call.json().asJsonObject
            val plan = plan(call, appeal.str("planId")!!)
            if (plan.get("isAppealPossible")?.asBoolean != true) throw HttpError(400, obj("error" to obj("code" to 400, "message" to "Обжалование недоступно")))
            listOf("state" to "appeal", "stateColorType" to "status_muted", "stateName" to "На обжаловании").forEach { (k, v) -> plan.addProperty(k, v) }
            plan.addProperty("isAppealPossible", false)
            plan.add("lastAppeal", appeal)
            icePage(obj("planId" to plan.str("planId"), "message" to "Обращение № ${Store.nextId()} направлено в центр занятости"))
        }
        router.get(api, "rt/v1/individualPlans/calendar") { call -> calendar(call) }

        // Profiling questionnaire.
        router.get(api, "rt/v1/questionnaire/profiling/current") { _ -> Data.json("services/questionnaire") }
        router.post(api, "rt/v1/questionnaire/{id}/answers") { call ->
            val questions = Data.json("services/questionnaire").asJsonObject.getAsJsonArray("questions").map { it.asJsonObject }
            val answers = call.json().asJsonArray.map { it.asJsonObject }
            for (answer in answers) {
                val question = questions.firstOrNull { it.str("id") == answer.str("questionId") } ?: throw HttpError(400)
                val known = question.getAsJsonArray("answers").map { it.asJsonObject.str("id") }
                if (answer.getAsJsonArray("answers")?.any { it.asString !in known } == true) throw HttpError(400)
            }
            Store.table<Pair<String, JsonArray>>("services.profiling") += call.account().key to call.json().asJsonArray
            Unit
        }

        // Educational programmes: the catalogue, its dictionaries and ratings; the employer's applications.
        router.post(api, "rt/v1/ekp/courses") { call -> courses(call) }
        router.get(api, "rt/v1/ekp/dicts") { _ -> dicts }
        router.get(api, "rt/v1/ekp/company/states") { call -> call.account(); catalogue.getAsJsonArray("ekpStates") }
        router.get(api, "rt/v1/ekp/company/programs") { call ->
            call.account()
            programmes.map { obj("key" to it.str("id"), "text" to it.str("name")) }
        }
        router.post(api, "rt/v1/ekp/company/applications") { call ->
            call.account().string("companyCode") ?: throw HttpError(403)
            val filter = call.json().asJsonObject
            val found = Store.table<JsonObject>("services.ekpApplications").filter { app ->
                filter.contains("studentName", app.str("studentName")) && filter.contains("docNumber", app.str("docNumber")) &&
                    filter.contains("contractNumber", app.str("contractNumber")) &&
                    filter.oneOf("programId", app.str("programId")) && filter.oneOf("state", app.str("state"))
            }.sortedByDescending { it.get("created").asLong }
            paged(found, filter)
        }
        router.get(api, "rt/v1/rating/educational/{courseId}") { call -> rating(call) }
        router.post(api, "rt/v1/rating/educational/{courseId}") { call ->
            val account = call.account()
            val id = call.path("courseId")
            programmes.firstOrNull { it.str("id") == id } ?: throw HttpError(404)
            val grades = call.json().asJsonArray
            if (grades.any { g -> g.asJsonObject.getAsJsonArray("ratedCriteria").any { (it.asJsonObject.num("grade") ?: 0.0) !in 0.0..10.0 } }) {
                throw HttpError(400)
            }
            val table = Store.table<Grades>("services.ratings")
            table.removeAll { it.owner == account.key && it.courseId == id }
            table += Grades(account.key, id, grades)
            Unit
        }

        // Support measures, statements and document requests.
        router.post(api, "rt/v1/sznServices") { call ->
            val request = call.json().asJsonObject
            paged(catalogueItems("measures", request.str("userRegion"), "supportMeasureForm"), request)
        }
        router.post(api, "rt/v1/sznDocRequests/all") { call ->
            val request = call.json().asJsonObject
            paged(catalogueItems("documents", request.str("userRegion"), null), request)
        }
        router.get(api, "rt/v1/sznApplications/services") { _ ->
            (catalogue.getAsJsonArray("measures") + catalogue.getAsJsonArray("documents")).map { it.asJsonObject.without("regions") } +
                obj("code" to "ekpEducation", "name" to "Обучение по программе")
        }
        router.get(api, "rt/v1/sznApplications/states") { _ -> catalogue.getAsJsonArray("states") }
        router.get(api, "rt/v1/sznDocRequests/states") { _ -> catalogue.getAsJsonArray("states") }
        router.post(api, "rt/v1/sznApplications") { call -> submissions(call, docRequests = false) }
        router.post(api, "rt/v1/sznDocRequests/candidate") { call -> submissions(call, docRequests = true) }
    }

    private fun decide(plan: JsonObject, state: String, color: String, name: String): JsonObject {
        if (plan.str("state") != "approval") throw HttpError(409, obj("error" to obj("message" to "План не на согласовании")))
        listOf("state" to state, "stateColorType" to color, "stateName" to name).forEach { (k, v) -> plan.addProperty(k, v) }
        plan.addProperty("dateOfApproval", System.currentTimeMillis())
        return obj("success" to obj("uuid" to plan.str("planId")))
    }

    private fun courses(call: Call): JsonObject {
        val filter = call.json().asJsonObject
        val signedIn = call.accountOrNull() != null
        val names = { dict: String -> dicts.getAsJsonArray(dict).map { it.asJsonObject }
            .filter { filter.oneOf(dict, it.str("code")) }.map { it.str("name") } }
        val forms = names("educationForms").takeIf { filter.has("educationForms") && filter.getAsJsonArray("educationForms").size() > 0 }
        // A programme names its categories; the filter sends their codes.
        val categories = names("categories").takeIf { filter.has("categories") && filter.getAsJsonArray("categories").size() > 0 }
        val window = mapOf("EXP_WEEK" to 7 * DAY, "EXP_MONTH" to 31 * DAY)[filter.str("updated")]
        val found = programmes.map { course ->
            val rating = average(course.str("id")!!)
            course.deepCopy().apply {
                rating?.let { addProperty("averageRating", it) }
                if (signedIn) add("applicationFormUrlBff", obj("url" to "/ekp/courses/${course.str("id")}/application", "targetSystem" to "EKP"))
            }
        }.filter { course ->
            (filter.str("stateRegionCode") == null || course.str("regionCode") == filter.str("stateRegionCode")) &&
                (forms == null || course.getAsJsonArray("educationForms").any { it.asString in forms }) &&
                filter.oneOf("requiredEducation", course.str("educationLevel")) &&
                filter.oneOf("professionalSphereCode", course.str("professionalSphereCode")) &&
                (categories == null || course.getAsJsonArray("categories").any { it.asString in categories }) &&
                (filter.get("highRating")?.asBoolean != true || (course.num("averageRating") ?: 0.0) >= 4.0) &&
                (window == null || course.get("updated").asLong >= System.currentTimeMillis() - window)
        }.sortedByDescending { it.get("updated").asLong }
        val size = filter.get("pageSize").asInt
        return obj("total" to found.size, "pages" to (found.size + size - 1) / size, "result" to found.page(filter.get("currentPage").asInt, size))
    }

    /**
     * The average of every user's grades of a programme, or null while nobody rated it: grades are out of 10, and the
     * average is given out of 5, the scale of the rating dialog's blocks.
     */
    private fun average(courseId: String): Double? =
        Store.table<Grades>("services.ratings").filter { it.courseId == courseId }
            .flatMap { g -> g.grades.map { it.asJsonObject.num("grade") ?: 0.0 } }.takeIf { it.isNotEmpty() }?.average()?.div(2)

    private fun rating(call: Call): JsonObject {
        val id = call.path("courseId")
        val course = programmes.firstOrNull { it.str("id") == id } ?: throw HttpError(404)
        val account = call.account()
        val all = Store.table<Grades>("services.ratings").filter { it.courseId == id }
        val mine = all.firstOrNull { it.owner == account.key }?.grades?.map { it.asJsonObject }.orEmpty()
        val template = Data.json("services/rating").asJsonArray.map { it.asJsonObject }
        val graded = { block: JsonObject, grades: List<JsonObject> ->
            val given = grades.filter { it.str("code") == block.str("code") }
            block.deepCopy().apply {
                addProperty("count", given.size.toString())
                given.mapNotNull { it.num("grade") }.takeIf { it.isNotEmpty() }?.let { addProperty("grade", it.average()) }
                getAsJsonArray("ratedCriteria").forEach { criteria ->
                    val c = criteria.asJsonObject
                    val marks = given.flatMap { g -> g.getAsJsonArray("ratedCriteria").map { it.asJsonObject } }
                        .filter { it.str("code") == c.str("code") }.mapNotNull { it.num("grade") }
                    c.addProperty("count", marks.size.toString())
                    marks.takeIf { it.isNotEmpty() }?.let { c.addProperty("grade", it.average()) }
                }
            }
        }
        // Only someone who applied to the programme may rate it.
        val applied = FormsEndpoints.submissions(account).any { it.dto.serviceCode == "ekpEducation" && it.courseId == id }
        return obj("ratingView" to template.map { graded(it, all.flatMap { g -> g.grades.map { it.asJsonObject } }) },
            "ratingEdit" to template.map { graded(it, mine) }, "isRatingEditable" to applied,
            "educationalCompanyName" to course.str("providerName"), "educationalProgramName" to course.str("name"))
    }

    /** A catalogue's services offered in a region (an item without regions is offered everywhere), each with its form. */
    private fun catalogueItems(name: String, region: String?, mnemonic: String?): List<JsonObject> =
        catalogue.getAsJsonArray(name).map { it.asJsonObject }
            .filter { item -> item.getAsJsonArray("regions")?.any { it.asString == region } ?: true }
            .map { item ->
                val request = obj("url" to "/szn/startForm/${item.str("code")}", "targetSystem" to "SZN", "mnemonic" to mnemonic,
                    "serviceCode" to item.str("code"))
                val action = obj("code" to "apply", "name" to "Подать заявление", "readOnly" to false, "url" to "",
                    "urlMethod" to "GET", "targetAction" to "OPEN", "actionBffRequest" to request)
                item.without("regions").apply {
                    add("actions", JsonArray().apply { add(action) })
                    // A measure's manual is a page of the forms; a document's is a file to download.
                    add("manualBff", if (name == "measures") obj("url" to "/szn/manual/${item.str("code")}", "targetSystem" to "SZN",
                        "mnemonic" to "configurableForm") else obj("url" to "/files/manual/${item.str("code")}.txt", "targetSystem" to "SZN",
                        "urlMethod" to "GET", "mnemonic" to "downloadFile"))
                }
            }

    private fun submissions(call: Call, docRequests: Boolean): JsonObject {
        val filter = call.json().asJsonObject
        val created = filter.getAsJsonArray("created")?.map { it.asLong }.orEmpty()
        val numbers = filter.getAsJsonArray("docNumber")?.map { it.asString }.orEmpty()
        val found = FormsEndpoints.submissions(call.account()).filter { (it.kind == "docRequest") == docRequests }.map { it.dto }
            .filter { dto ->
                filter.oneOf("serviceCode", dto.serviceCode) && filter.oneOf("state", dto.state.state) &&
                    (created.isEmpty() || dto.created in created.first()..(created.getOrNull(1) ?: Long.MAX_VALUE)) &&
                    (!docRequests || numbers.isEmpty() || numbers.any { dto.docNumber.contains(it) })
            }.sortedByDescending { it.created }
        return paged(found, filter)
    }

    private fun paged(found: List<Any>, request: JsonObject): JsonObject {
        val size = request.get("pageSize").asInt
        return obj("total" to found.size, "totalWorkPlaces" to 0, "pages" to (found.size + size - 1) / size,
            "result" to found.page(request.get("currentPage").asInt, size))
    }

    /**
     * The calendar: the services of the user's plans and the interviews that employers set for the user, in
     * the tab that the request names: expected (not started yet), active (started, not finished) or completed.
     */
    private fun calendar(call: Call): JsonObject {
        val account = call.account()
        val now = System.currentTimeMillis()
        val services = plans(account).flatMap { plan ->
            plan.getAsJsonArray("services").map { it.asJsonObject }.mapIndexed { i, service ->
                val start = service.get("receiptDate").asLong
                val end = service.get("endFact")?.asLong
                task(plan.str("planId")!!, "${plan.str("planId")}-$i", service.str("name")!!, service.str("partOf").orEmpty(), service.str("czn"),
                    start, service.get("endPlan")?.asLong, if (end != null) "completed" else if (start > now) "expect" else "active")
            }
        }
        val interviews = Store.table<Any>("responses").filterIsInstance<InterviewEmployerResponse>()
            .filter { it.candidateId == account.string("id") && it.status?.key != "CANCELED" }
            .map {
                task(null, it.id, "Собеседование: ${it.vacancyName}", "", it.companyName, it.timeBegin, it.timeEnd,
                    if (it.timeEnd < now) "completed" else if (it.timeBegin > now) "expect" else "active")
            }
        val state = call.query("serviceState")
        val found = (services + interviews).filter { it.str("tab") == state }.sortedBy { it.get("eventDate").asLong }
        val page = call.query("page")!!.toInt()
        val size = call.query("pageSize")!!.toInt()
        return obj("success" to obj("currentPage" to page, "pageSize" to size, "totalCount" to found.size,
            "records" to found.page(page, size).map { it.without("tab") }))
    }

    /** A calendar entry: a service (the support measure that it is part of is its arrangement) or an interview (none). */
    private fun task(planId: String?, id: String, name: String, measure: String, place: String?, start: Long, end: Long?, tab: String) = obj(
        "createdDate" to start, "serviceCode" to "event", "serviceId" to id, "individualPlanId" to planId,
        "detailedInformationUrl" to "", "serviceInfoUrl" to "", "applicationUrl" to "",
        "applicationUrlBff" to obj("url" to "", "targetSystem" to "SZN"), "serviceName" to name, "docId" to id,
        "receiptDate" to start, "serviceDate" to start, "arrangementName" to measure, "cznCode" to "", "cznName" to place,
        "eventLocation" to place, "eventDate" to start, "eventEndDate" to end, "tab" to tab,
    )

    private fun icePage(value: JsonElement) =
        obj("success" to obj("currentPage" to 0, "pageSize" to 1, "totalCount" to 1, "breadcrumbs" to JsonArray(), "dataValues" to value))
}

/** A JSON object of the given fields, written with the app's Gson; null values are left out. */
fun obj(vararg fields: Pair<String, Any?>): JsonObject = JsonObject().apply {
    fields.forEach { (name, value) -> if (value != null) add(name, stubs.server.StubServer.gson.toJsonTree(value)) }
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
fun JsonObject.num(name: String): Double? = get(name)?.takeIf { !it.isJsonNull }?.asDouble
fun JsonObject.without(vararg names: String): JsonObject = deepCopy().apply { names.forEach { remove(it) } }

/** A filter's list field: absent or empty lets every value through, else the value must be one of it. */
fun JsonObject.oneOf(name: String, value: String?): Boolean =
    getAsJsonArray(name)?.takeIf { it.size() > 0 }?.any { it.asString == value } ?: true

/** A filter's text field: absent or blank lets every value through, else the value must contain it. */
fun JsonObject.contains(name: String, value: String?): Boolean =
    str(name)?.takeIf { it.isNotBlank() }?.let { value?.contains(it.trim(), ignoreCase = true) == true } ?: true

private operator fun JsonArray.plus(other: JsonArray): List<JsonElement> = this.toList() + other.toList()
