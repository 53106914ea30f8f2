/*
 * Stands in for the server's video-interview scripts (CompanyScriptsApi): a company's scripts with their
 * questions; a draft is saved unready, a published one is ready to choose for a vacancy, an archived one is
 * no longer available, a deleted one is gone.
 */
package stubs.server.employer

import com.melrazo.core.domain.models.company_script.dto.CompanyScriptDTO
import stubs.server.Api
import stubs.server.Call
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store

object CompanyScripts {
    /** The scripts by the code of the company that owns them. */
    class Owned(val company: String, var script: CompanyScriptDTO)
    val scripts get() = Store.table<Owned>("company-scripts")

    fun routes(router: Router) {
        router.get(Api.MIDDLE, "rt/v1/companyScripts") { call -> mine(call).map { it.script } }
        router.get(Api.MIDDLE, "rt/v1/companyScripts/available") { call ->
            mine(call).map { it.script }.filter { it.active && it.ready }
        }
        router.get(Api.MIDDLE, "rt/v1/companyScripts/{id}") { call -> own(call).script }
        router.post(Api.MIDDLE, "rt/v1/companyScripts/draft") { call -> save(call, ready = false) }
        router.post(Api.MIDDLE, "rt/v1/companyScripts/publish") { call -> save(call, ready = true) }
        router.post(Api.MIDDLE, "rt/v1/companyScripts/archive/{id}") { call -> own(call).script.apply { active = false } }
        router.delete(Api.MIDDLE, "rt/v1/companyScripts/{id}") { call -> scripts.remove(own(call)) }
    }

    private fun mine(call: Call): List<Owned> {
        val code = Vacancies.company(call.account()).code
        return scripts.filter { it.company == code }
    }

    private fun own(call: Call) = mine(call).firstOrNull { it.script.id == call.path("id") } ?: throw HttpError(404)

    private fun save(call: Call, ready: Boolean): CompanyScriptDTO {
        val script = call.body(CompanyScriptDTO::class.java)
        val old = script.id?.takeIf { it.isNotBlank() }?.let { id -> mine(call).firstOrNull { it.script.id == id } ?: throw HttpError(404) }
        val now = System.currentTimeMillis()
        script.apply {
            id = old?.script?.id ?: Store.nextId().toString()
            createdTimestamp = old?.script?.createdTimestamp ?: now
            modifiedTimestamp = now
            active = true
            this.ready = ready
            questions.forEachIndexed { index, question ->
                question.id = question.id?.takeIf { it.isNotBlank() } ?: Store.nextId().toString()
                question.sortOrder = index
            }
        }
        if (old == null) scripts += Owned(Vacancies.company(call.account()).code, script) else old.script = script
        return script
    }
}
