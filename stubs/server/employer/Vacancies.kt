/*
 * Stands in for the server's employer side of VacanciesApi: a manager's company creates and edits its vacancies
 * (the create request carries the id of a vacancy to edit), lists them, raises their publish date, shows or hides
 * and deletes them, adds and removes a short job's photos; vacancyNames suggests names. The vacancies are the
 * app's VacancyDTO in the shared "vacancies" table, under the company of the signed-in employer, so that the
 * candidates' search finds them. The stand-in has no moderators: what a company sends is accepted at once. A vacancy
 * holds its education level whole, from the education dictionary, as the form picks it.
 */
package stubs.server.employer

import com.melrazo.core.data.dto.HasDocsResponseDTOVacancyDTO
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.File
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.models.Manager
import com.melrazo.core.domain.models.dto.EducationLevelDTO
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.VacancyShortJobPhotoDTO
import com.melrazo.core.domain.models.vacancy.dto.vacancyName
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.shared.Dictionaries

object Vacancies {
    val vacancies get() = Store.table<VacancyDTO>("vacancies")

    fun routes(router: Router) {
        router.get(Api.MIDDLE, "rt/v1/vacancies") { call ->
            val code = company(call.account()).code
            vacancies.filter { it.company?.code == code && !it.deleted }
        }
        router.post(Api.MIDDLE, "rt/v1/vacancies/managers/manager") { call -> save(call.account(), call.body()) }
        router.put(Api.MIDDLE, "rt/v1/vacancies/{vacancyId}") { call ->
            own(call).apply { publishedDateLong = System.currentTimeMillis() }
        }
        router.put(Api.MIDDLE, "rt/v1/vacancies/{vacancyId}/changeVisibility/{visibility}") { call ->
            HasDocsResponseDTOVacancyDTO(false, emptyList(), show(call))
        }
        router.put(Api.MIDDLE, "rt/v1/vacancies/{vacancyId}/visibility/{visibility}") { call -> show(call) }
        router.delete(Api.MIDDLE, "rt/vacancies/{vacancyId}") { call ->
            HasDocsResponseDTOVacancyDTO(false, emptyList(), own(call).apply { deleted = true })
        }
        router.post(Api.MIDDLE, "rt/v1/vacancies/{vacancyId}/photo") { call ->
            own(call).apply {
                val job = vacancyShortJob ?: throw HttpError(400, mapOf("message" to "not a short job"))
                job.photos = job.photos.orEmpty() + call.body<List<FileUpdateRequest>>().map { file ->
                    VacancyShortJobPhotoDTO().also {
                        it.id = Store.nextId().toString()
                        it.photoAttr = FileModerableAttr(new = File(it.id, name = file.name, type = file.type))
                    }
                }
            }
        }
        router.delete(Api.MIDDLE, "rt/v1/vacancies/{vacancyId}/photo") { call ->
            own(call).apply {
                val ids = call.body<List<String>>()
                vacancyShortJob?.let { job -> job.photos = job.photos?.filter { it.id !in ids && it.photoAttr?.fileId !in ids } }
            }
        }
        router.get(Api.MIDDLE, "rt/v1/vacancyNames") { call ->
            val term = call.query("term").orEmpty()
            (Data.read<List<String>>("employer/vacancy-names") + vacancies.mapNotNull { it.vacancyName })
                .distinct().filter { it.contains(term, ignoreCase = true) }.take(call.query("limit")?.toInt() ?: 50)
        }
    }

    /** Creates the vacancy, or edits the company's vacancy of the id that it carries. */
    private fun save(account: Account, vacancy: VacancyDTO): VacancyDTO {
        val company = company(account)
        val old = vacancy.id?.takeIf { it.isNotBlank() }?.let { id ->
            vacancies.firstOrNull { it.id == id && !it.deleted } ?: throw HttpError(404, mapOf("message" to "no vacancy $id"))
        }
        if (old != null && old.company?.code != company.code) throw HttpError(403, mapOf("type" to "NO_VACANCY_ACCESS"))
        val now = System.currentTimeMillis()
        return vacancy.apply {
            id = old?.id ?: Store.nextId().toString()
            this.company = company
            author = old?.author ?: manager(account)
            createdTimestamp = old?.createdTimestamp ?: now
            modifiedTimestamp = now
            publishedDateLong = old?.publishedDateLong ?: now
            stateRegionCode = stateRegion?.code
            education = educationLevel(education?.code)
            status = ElementStatusType.ACCEPTED
            moderated = true
            responsesCount = old?.responsesCount ?: 0
            viewingCount = old?.viewingCount ?: 0
            // Photos that the app sends back by id keep what the server knows of them.
            vacancyShortJob?.let { job ->
                val known = old?.vacancyShortJob?.photos.orEmpty().associateBy { it.id }
                job.photos = job.photos?.map { known[it.id] ?: it }
            }
            if (old == null) vacancies += this else vacancies[vacancies.indexOf(old)] = this
        }
    }

    private fun show(call: Call) = own(call).apply { visibility = VisibilityType.valueOf(call.path("visibility")) }

    /** The vacancy of the path, if it is one of the signed-in employer's company. */
    private fun own(call: Call): VacancyDTO {
        val code = company(call.account()).code
        val vacancy = vacancies.firstOrNull { it.id == call.path("vacancyId") && !it.deleted } ?: throw HttpError(404)
        if (vacancy.company?.code != code) throw HttpError(403, mapOf("type" to "NO_VACANCY_ACCESS"))
        return vacancy
    }

    /** The employer's company: its entry in "companies", else as accounts.json names it; 403 for a candidate. */
    fun company(account: Account): Company {
        val code = account.string("companyCode") ?: throw HttpError(403, mapOf("type" to "NOT_MANAGER"))
        return Store.table<Company>("companies").firstOrNull { it.code == code } ?: Company().apply {
            this.code = code
            nameAttr = StringModerableAttr(newValue = account.string("companyName"))
            fullNameAttr = nameAttr
        }
    }

    /** The education level of that code, whole, as the education dictionary holds it (the app sends the code alone). */
    fun educationLevel(code: String?): EducationLevelDTO? =
        Dictionaries.section("education", "levels").firstOrNull { it.get("code")?.asString == code }
            ?.let { StubServer.gson.fromJson(it, EducationLevelDTO::class.java) }

    /** The employer as the vacancies name their author. */
    fun manager(account: Account) = Manager().apply {
        id = account.string("id")!!
        firstName = account.string("firstName")
        lastName = account.string("lastName")
        middleName = account.string("middleName")
        login = account.string("login")
    }
}
