/*
 * Stand-in for the app's servers: CompaniesApi. The "companies" table holds the app's Company DTOs, seeded from
 * data/shared/companies.json (the employer account's company, companyCode in accounts.json, comes first); the
 * employer's edits, logo and manager roles are stored there, and a logo is served back from its URL.
 */
package stubs.server.shared

import com.google.gson.JsonObject
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.request.EsiaBindCompanyRequest
import com.melrazo.core.data.network.request.File
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.data.network.request.UpdateCompanyRequest
import com.melrazo.core.data.network.request.UpdateManagerRelationRequest
import com.melrazo.core.data.network.response.ManagerRelationResponse
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.models.Manager
import com.melrazo.core.domain.models.getName
import stubs.server.Account
import stubs.server.Api
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Reply
import stubs.server.Router
import stubs.server.Store
import stubs.server.StubServer
import java.util.Base64

object Companies {
    /** The companies, seeded as the stand-in starts (other parts read the table). */
    fun all(): MutableList<Company> = Store.table<Company>("companies").apply {
        if (isEmpty()) addAll(Data.read<List<Company>>("shared/companies"))
    }

    fun byCode(code: String?): Company = all().firstOrNull { it.code == code } ?: throw HttpError(404, mapOf("message" to "no company $code"))

    /** The signed-in manager's company: only its managers change it. */
    private fun own(account: Account, code: String? = account.string("companyCode")): Company =
        byCode(code).takeIf { code == account.string("companyCode") } ?: throw HttpError(403)

    private val icons = HashMap<String, ByteArray>()

    fun routes(router: Router) {
        all()
        val api = Api.MIDDLE
        router.get(api, "rt/companies/load/{companyId}") { call -> byCode(call.path("companyId")) }

        // The edit form sends every field it holds (the name always, as it requires one), so the request's fields
        // replace the stored ones (a logo left out is removed); what the form doesn't edit (code, requisites,
        // managers) stays. A request without a name (the managers screen's switches) changes only what it sends.
        // An edit awaits moderation.
        router.post(api, "rt/companies/update") { call ->
            val request = call.body<UpdateCompanyRequest>()
            val company = own(call.account(), request.code)
            val stored = StubServer.gson.toJsonTree(company).asJsonObject
            val sent = StubServer.gson.toJsonTree(request).asJsonObject
            if (request.nameAttr != null) for (field in UpdateCompanyRequest::class.java.declaredFields) {
                val name = field.getAnnotation(com.google.gson.annotations.SerializedName::class.java)?.value ?: continue
                if (name != "code") stored.remove(name)
            }
            sent.entrySet().forEach { (name, value) -> stored.add(name, value) }
            request.stateProgram?.id?.let { id ->
                stored.add("stateProgram", Data.json("shared/state-programs").asJsonArray.first { (it as JsonObject)["id"].asString == id })
            }
            stored.addProperty("status", "CHANGED")
            val updated = StubServer.gson.fromJson(stored, Company::class.java)
            // A logo sent with its data is stored as a new one.
            request.smallIconAttr?.new?.takeIf { it.rawData != null }?.let { file ->
                updated.smallIconAttr = icon(file.name, file.type, file.rawData!!)
            }
            replace(updated.withIcon())
        }
        router.post(api, "rt/companies/small-icon") { call ->
            val request = call.body<FileUpdateRequest>()
            val company = own(call.account())
            company.smallIconAttr = icon(request.name, request.type, request.rawData)
            replace(company.withIcon())
        }
        router.get(api, "rt/companies/icon/{id}") { call ->
            Reply(200, icons[call.path("id")] ?: throw HttpError(404), mapOf("Content-Type" to "image/png"))
        }
        router.post(api, "rt/manager-relations/roles/role") { call ->
            val request = call.body<UpdateManagerRelationRequest>()
            val company = own(call.account())
            company.managerRelations = company.managerRelations.orEmpty().map {
                if (it?.id == request.id) ManagerRelationResponse(it.id, request.role, it.companyCode, it.manager) else it
            }.also { relations -> if (relations.none { it?.id == request.id }) throw HttpError(404) }
            company
        }
        router.get(api, "rt/state-programs") { Data.json("shared/state-programs").asJsonArray.filter { !(it as JsonObject)["deleted"].asBoolean } }
        router.get(api, "rt/companies/searchForBlackList") { call ->
            val term = call.query("term").orEmpty().trim()
            all().filter { it.getName().orEmpty().contains(term, ignoreCase = true) || it.inn == term }
                .take(call.query("results")?.toInt() ?: 20)
                .map { mapOf("id" to it.code, "name" to it.getName(), "regionName" to it.stateRegion?.name, "deleted" to false) }
        }

        // ESIA tells which organisation the manager signed in for: the company of that account.
        router.get(api, "rt/companies-registration/esia/company-units") { call ->
            val account = call.account()
            val company = byCode(account.string("companyCode"))
            val common = StubServer.gson.toJsonTree(company).asJsonObject
            mapOf("common" to common, "branch" to null, "esiaData" to mapOf("id" to account.string("id"), "orgName" to company.getName(),
                "firstName" to account.string("firstName"), "middleName" to account.string("middleName"), "lastName" to account.string("lastName")))
        }
        router.put(api, "rt/companies-registration/bind/esia") { call ->
            val request = call.body<EsiaBindCompanyRequest>()
            val account = call.account()
            val company = byCode(account.string("companyCode"))
            val manager = Manager().apply {
                id = account.string("id")!!; firstName = account.string("firstName"); lastName = account.string("lastName")
                middleName = account.string("middleName")
            }
            val relation = company.managerRelations.orEmpty().firstOrNull { it?.manager?.id == manager.id }
                ?: ManagerRelationResponse("mr-" + Store.nextId(), request.role, company.code, manager).also {
                    company.managerRelations = company.managerRelations.orEmpty() + it
                    if (request.role == ManagerRoleType.OWNER && company.ownerRelation == null) company.ownerRelation = it
                }
            UserRvrResponse(id = account.string("id")!!, firstName = manager.firstName, lastName = manager.lastName,
                middleName = manager.middleName, relationUserRvrResponse = relation)
        }
    }

    private fun icon(name: String?, type: String?, rawData: String): FileModerableAttr {
        val id = Store.nextId().toString()
        icons[id] = Base64.getMimeDecoder().decode(rawData.substringAfter("base64,"))
        return FileModerableAttr(viewAsNew = true, new = File(id = id, name = name, type = type))
    }

    /** A logo is served by the stand-in itself. */
    private fun Company.withIcon() = apply {
        iconUrl = smallIconAttr?.fileId?.takeIf { it in icons }?.let { "https://${Api.MIDDLE.hosts.first()}/rt/companies/icon/$it" }
    }

    private fun replace(company: Company): Company {
        val list = all()
        list[list.indexOfFirst { it.code == company.code }] = company
        return company
    }
}
