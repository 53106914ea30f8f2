/*
 * Stand-in for the app's servers, dynamic forms (compose/forms RetrofitFormsApi on the middle backend): the forms of
 * data/services/forms.json served by their urls, drafts kept per user, the submission of a form checked against its
 * required fields and rules and stored as a statement or document request (with its attached files) that the
 * statements lists of ServicesPart then show, a statement's details and withdrawal, and the files that forms link.
 */
package stubs.server.services

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Reply
import stubs.server.Router
import stubs.server.StubServer
import stubs.server.Store
import java.util.Base64

object FormsEndpoints {
    private val api = Api.MIDDLE
    private val forms: JsonObject by lazy { Data.json("services/forms").asJsonObject }

    /** What a user submitted through a form: a statement, a document request or an application to a programme. */
    class Submission(val owner: String, val kind: String, val form: String, val courseId: String?, val values: JsonObject,
                     var dto: SznApplicationDTO)

    private class Draft(val owner: String, val serviceId: String, val url: String, val values: JsonObject)

    private class StoredFile(val id: String, val owner: String, val name: String, val type: String?, val bytes: ByteArray)

    fun submissions(account: Account) = Store.table<Submission>("services.submissions").filter { it.owner == account.key }

    fun routes(router: Router) {
        router.get(api, "rt/v1/forms") { call -> form(call.account(), call.query("url")!!) }
        router.post(api, "rt/v1/forms/action") { call -> action(call) }
        router.get(api, "rt/v1/forms/file") { call -> file(call) }
        router.get(api, "rt/v1/formDrafts") { call ->
            obj("drafts" to Store.table<Draft>("services.drafts").filter { it.owner == call.account().key }
                .map { obj("serviceId" to it.serviceId, "actionUrl" to it.url, "ttl" to 0) })
        }
        router.get(api, "rt/v1/formDrafts/{serviceId}") { call ->
            obj("success" to drafts(call).firstOrNull()?.values)
        }
        router.post(api, "rt/v1/formDrafts/{serviceId}") { call ->
            Store.table<Draft>("services.drafts").removeAll(drafts(call))
            Store.table<Draft>("services.drafts") += Draft(call.account().key, call.path("serviceId"), call.query("url")!!, call.json().asJsonObject)
            obj("success" to "saved")
        }
        router.delete(api, "rt/v1/formDrafts/{serviceId}") { call ->
            Store.table<Draft>("services.drafts").removeAll(drafts(call))
            obj("success" to "deleted")
        }
    }

    private fun drafts(call: Call) = Store.table<Draft>("services.drafts").filter {
        it.owner == call.account().key && it.serviceId == call.path("serviceId") && it.url == call.query("url")
    }

    /** The form that a url names: a programme's application, a service's start form (mobility's too), or a submission's details. */
    private fun form(account: Account, url: String): JsonObject {
        val parts = url.trim('/').split('/')
        return when {
            url.startsWith("/ekp/courses/") && parts.size == 4 -> {
                val course = ServicesPart.programmes.firstOrNull { it.str("id") == parts[2] } ?: throw HttpError(404)
                start(account, "education", url, "/educational-programs").apply { addProperty("name", "Заявка на обучение: ${course.str("name")}") }
            }
            url.startsWith("/szn/startForm/") && parts.size == 3 -> start(account, parts[2], url, "/auth/candidate/services")
            url.startsWith("/szn/manual/") && parts.size == 3 -> manual(parts[2])
            url.startsWith("/app/api/services/") && url.endsWith("/startForm") -> start(account, parts[3], url, "")
            url.startsWith("/applications/") && parts.size == 2 -> details(submission(account, parts[1]))
            else -> throw HttpError(404)
        }
    }

    private fun start(account: Account, code: String, url: String, cancelUrl: String): JsonObject {
        val form = forms.getAsJsonObject(code)?.without("kind") ?: throw HttpError(404)
        form.add("dataValues", obj("lastName" to account.string("lastName"), "firstName" to account.string("firstName"),
            "email" to account.string("login")))
        form.add("actions", StubServer.gson.toJsonTree(listOf(
            action("submit", "Отправить", "SAVE", "", "$url/submit"),
            action("cancel", "Отмена", "REDIRECT", cancelUrl, null))))
        return form
    }

    private fun action(code: String, name: String, target: String, url: String, bff: String?) = obj(
        "code" to code, "name" to name, "readOnly" to false, "url" to url, "urlMethod" to "POST", "targetAction" to target,
        "actionBffRequest" to bff?.let { obj("url" to it, "targetSystem" to "SZN") })

    /** A support measure's manual: what it is and what its statement asks for. */
    private fun manual(code: String): JsonObject {
        val measure = ServicesPart.catalogue.getAsJsonArray("measures").map { it.asJsonObject }.firstOrNull { it.str("code") == code }
            ?: throw HttpError(404)
        val fields = forms.getAsJsonObject(code).getAsJsonArray("form").flatMap { step ->
            listOf(step.asJsonObject) + step.asJsonObject.getAsJsonArray("children").orEmpty().map { it.asJsonObject }
        }.filter { it.str("type") != "Step" && it.str("type") != "FieldGroup" && it.get("hidden")?.asBoolean != true }.map { it.str("label") }
        val html = "<p>${measure.str("name")} (${measure.str("category")}).</p><p>Подаётся «${measure.str("startFormName")}». " +
            "В нём: ${fields.joinToString(", ")}.</p>"
        return obj("serviceCode" to code, "name" to "О мере поддержки: ${measure.str("name")}", "dataValues" to JsonObject(),
            "form" to listOf(obj("type" to "Text", "name" to "about", "html" to html)),
            "actions" to listOf(action("back", "Назад", "REDIRECT", "", null)))
    }

    /** A submission as a read-only form of what was sent, offering to withdraw it while it is active. */
    private fun details(submission: Submission): JsonObject {
        val form = forms.getAsJsonObject(submission.form).without("kind", "rules")
        fun lock(items: JsonArray) {
            items.forEach { item ->
                item.asJsonObject.addProperty("readOnly", true)
                item.asJsonObject.getAsJsonArray("children")?.let(::lock)
            }
        }
        lock(form.getAsJsonArray("form"))
        form.addProperty("name", "${submission.dto.serviceName} № ${submission.dto.docNumber}: ${submission.dto.state.name}")
        form.add("dataValues", submission.values)
        val actions = listOfNotNull(
            action("withdraw", "Отозвать", "SAVE", "", "/applications/${submission.dto.id}/withdraw")
                .takeIf { submission.dto.state.applicationActive },
            action("back", "К заявлениям", "REDIRECT", "/auth/candidate/services/applications", null))
        form.add("actions", StubServer.gson.toJsonTree(actions))
        return form
    }

    private fun submission(account: Account, id: String) = submissions(account).firstOrNull { it.dto.id == id } ?: throw HttpError(404)

    private fun action(call: Call): Any {
        val account = call.account()
        val url = call.query("url")!!
        val values = call.json().asJsonObject
        if (url.startsWith("/applications/") && url.endsWith("/withdraw")) {
            val submission = submission(account, url.split('/')[2])
            if (!submission.dto.state.applicationActive) throw HttpError(409)
            submission.dto = submission.dto.copy(state = state("canceled"), stateComment = "Заявление отозвано по вашему запросу", canceledDate = System.currentTimeMillis(),
                modifiedDate = System.currentTimeMillis(), stateColorType = "status_muted", actions = listOf(open(submission.dto.id)))
            return obj("success" to details(submission))
        }
        if (!url.endsWith("/submit")) throw HttpError(404)
        val formUrl = url.removeSuffix("/submit")
        val form = form(account, formUrl)
        val code = if (formUrl.startsWith("/ekp/")) "education" else formUrl.removeSuffix("/startForm").substringAfterLast('/')
        val kind = forms.getAsJsonObject(code).str("kind")!!
        val missing = required(form, values).filter { values.get(it)?.takeIf { v -> !v.isJsonNull && v.toString() != "\"\"" } == null }
        if (missing.isNotEmpty()) {
            return obj("error" to obj("Code" to "400", "message" to "Заполните обязательные поля",
                "dataErrors" to missing.map { obj("dataField" to it, "message" to "Обязательное поле", "errorSeverity" to "ERROR") }))
        }
        // Attached files are kept by the server and given back as links to them.
        for ((name, value) in values.entrySet().toList()) {
            val file = (value as? JsonObject)?.takeIf { it.has("value") && it.has("fileName") } ?: continue
            val stored = StoredFile(Store.nextId().toString(), account.key, file.str("fileName")!!, file.str("type"),
                Base64.getDecoder().decode(file.str("value")))
            Store.table<StoredFile>("services.files") += stored
            values.add(name, obj("fileName" to stored.name, "type" to stored.type, "id" to stored.id,
                "url_bff" to obj("url" to "/files/${stored.id}", "targetSystem" to "SZN", "urlMethod" to "GET")))
        }
        Store.table<Draft>("services.drafts").removeAll { it.owner == account.key && it.url == formUrl }
        val id = Store.nextId().toString()
        val now = System.currentTimeMillis()
        val courseId = formUrl.trim('/').split('/').getOrNull(2)?.takeIf { kind == "education" }
        val course = ServicesPart.programmes.firstOrNull { it.str("id") == courseId }
        val czn = ServicesPart.catalogue.getAsJsonObject("czn")
        val actions = listOfNotNull(open(id), course?.let {
            ActionDTO(code = "rate", name = "Оценить обучение", readOnly = false, url = "/rating?educationProgramId=${it.str("id")}",
                urlMethod = "GET", targetAction = "OPEN", actionBffRequest = FJBffRequest(), mobileAppCodeString = "EducationCheck")
        })
        val dto = SznApplicationDTO(id, now, now, null, form.str("serviceCode")!!, "${now % 1_000_000}-$id", czn.str("code")!!,
            course?.str("providerName") ?: czn.str("name")!!, czn.str("phone"), state("new"), "Принято к рассмотрению", null, null,
            null, actions, listOfNotNull(course?.str("kind")), form.str("name")!!, "status_warning", null)
        Store.table<Submission>("services.submissions") += Submission(account.key, kind, code, courseId, values, dto)
        if (course != null) {
            // The application reaches the education provider's list (the employer's citizens' statements).
            Store.table<JsonObject>("services.ekpApplications") += obj("docId" to id, "docNumber" to dto.docNumber, "appObjectId" to id,
                "dateGroupSelection" to now, "stateComment" to "", "name" to course.str("name"), "groupID" to "", "studentId" to account.string("id"),
                "studentName" to listOfNotNull(account.string("lastName"), account.string("firstName")).joinToString(" "),
                "programId" to course.str("id"), "programName" to course.str("name"), "programCode" to course.str("id"),
                "groupNumber" to "", "contractId" to "", "appContractID" to "", "contractNumber" to "", "modified" to now,
                "created" to now, "stateColorType" to "status_warning", "stateName" to "Новая", "state" to "new", "actions" to emptyList<Any>())
        }
        val back = if (kind == "docRequest") "/auth/candidate/docrequests" else "/auth/candidate/services/applications"
        return obj("success" to obj("serviceCode" to dto.serviceCode, "name" to dto.serviceName, "dataValues" to JsonObject(),
            "form" to listOf(obj("type" to "Text", "name" to "done", "html" to "<p>${dto.serviceName} № ${dto.docNumber} принято.</p>")),
            "actions" to listOf(action("toList", "К списку", "REDIRECT", back, null))))
    }

    /** The fields that must be filled: required ones that are shown, and those that a rule whose conditions hold makes required. */
    private fun required(form: JsonObject, values: JsonObject): List<String> {
        fun fields(items: JsonArray?): List<JsonObject> = items.orEmpty().flatMap { listOf(it.asJsonObject) + fields(it.asJsonObject.getAsJsonArray("children")) }
        val byRules = form.getAsJsonArray("rules").orEmpty().map { it.asJsonObject }.filter { rule ->
            rule.getAsJsonObject("conditions").getAsJsonArray("children").all { child ->
                val condition = child.asJsonObject.getAsJsonObject("condition")
                val value = values.get(condition.getAsJsonObject("left").str("dataField"))?.takeIf { !it.isJsonNull }?.asString
                (value == condition.getAsJsonObject("right").str("value")) == (condition.str("op") == "EQ")
            }
        }.flatMap { rule -> rule.getAsJsonArray("actions").map { it.asJsonObject }.filter { it.str("actionType") == "REQUIRED" }.map { it.str("dataField") } }
        return fields(form.getAsJsonArray("form")).filter { it.get("required")?.asBoolean == true && it.get("hidden")?.asBoolean != true }
            .mapNotNull { it.getAsJsonObject("dataField")?.str("name") } + byRules.filterNotNull()
    }

    private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()

    private fun open(id: String) = ActionDTO(code = "open", name = "Подробнее", readOnly = false, url = "", urlMethod = "GET",
        targetAction = "OPEN", actionBffRequest = FJBffRequest(url = "/applications/$id", targetSystem = "SZN"),
        mobileAppCodeString = "TaskListApplicationOpen")

    private fun state(code: String): SznApplicationStateDTO = StubServer.gson.fromJson(
        ServicesPart.catalogue.getAsJsonArray("states").first { it.asJsonObject.str("state") == code }, SznApplicationStateDTO::class.java)

    /** A file that a form links: a file the user attached, or a service's manual. */
    private fun file(call: Call): Reply {
        val url = call.query("url")!!
        val (name, type, bytes) = if (url.startsWith("/files/manual/")) {
            val code = url.substringAfterLast('/').substringBefore('.')
            val service = (ServicesPart.catalogue.getAsJsonArray("measures") + ServicesPart.catalogue.getAsJsonArray("documents"))
                .map { it.asJsonObject }.firstOrNull { it.str("code") == code } ?: throw HttpError(404)
            Triple("$code.txt", "text/plain", "${service.str("name")}\n${service.str("startFormName")}\n".toByteArray())
        } else {
            val file = Store.table<StoredFile>("services.files").firstOrNull { it.id == url.substringAfterLast('/') && it.owner == call.account().key }
                ?: throw HttpError(404)
            Triple(file.name, file.type ?: "application/octet-stream", file.bytes)
        }
        return Reply(200, bytes, mapOf("Content-Type" to type, "Content-Disposition" to "attachment; filename=\"$name\""))
    }

    private operator fun JsonArray.plus(other: JsonArray) = toList() + other.toList()
}
