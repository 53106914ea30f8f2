/*
 * Stand-in for the server's CV endpoints (AuthCvsApi, CvsApi, TestsApi): the signed-in candidate's CVs live in the
 * shared "cvs" table as the app's CvDTO (ownerId is the account's id); a create with the id of a stored CV of the
 * same owner saves the edited CV in its place, accepted at once (no moderators here). Test results are what only the server authors (data/candidate/tests).
 */
package stubs.server.candidate

import com.melrazo.core.data.dto.HasDocsResponseDTOCVDTO
import com.melrazo.core.data.dto.SwitchVisibilityDTO
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.data.network.response.Candidate
import com.melrazo.core.domain.models.client_tests.dto.ClientTestDTO
import com.melrazo.core.domain.models.contacts.dto.value
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.dto.CompanyBlackListDTO
import com.melrazo.core.domain.models.getName
import com.melrazo.core.data.network.request.File
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.shared.Companies

object CvsEndpoints {
    val cvs get() = Store.table<CvDTO>("cvs")

    fun Account.id() = string("id")!!

    fun Call.ownCv(): CvDTO = cvs.firstOrNull { it.id == path("cvId") && it.ownerId == account().id() } ?: throw HttpError(404)

    fun routes(router: Router) {
        router.get(Api.MIDDLE, "rt/v1/cvs") { call -> call.own().filter { it.shortJob != true } }
        router.get(Api.MIDDLE, "rt/v1/cvs/shortJob") { call -> call.own().filter { it.shortJob == true } }
        router.get(Api.MIDDLE, "rt/v1/cvs/{cvId}") { call -> call.ownCv() }
        router.get(Api.MIDDLE, "rt/v1/cvs/{cvId}/candidate/{candidateId}") { call ->
            cvs.firstOrNull { it.id == call.path("cvId") && it.ownerId == call.path("candidateId") } ?: throw HttpError(404)
        }
        router.post(Api.MIDDLE, "rt/v1/cvs/create") { call -> call.save { } }
        router.post(Api.MIDDLE, "rt/v1/cvs/minor/create") { call -> call.save { minor = true } }
        router.post(Api.MIDDLE, "rt/v1/cvs/shortJob/create") { call -> call.save { shortJob = true } }
        router.post(Api.MIDDLE, "rt/v1/cvs/{cvId}/photo") { call ->
            val cv = call.ownCv()
            val file = call.body<FileUpdateRequest>()
            cv.photoAttr = FileModerableAttr(new = File(Store.nextId().toString(), name = file.name, type = file.type, rawData = file.rawData))
            cv
        }
        router.put(Api.MIDDLE, "rt/v1/cvs/{cvId}/visibility/{visibility}") { call ->
            call.ownCv().apply { visibility = VisibilityType.valueOf(call.path("visibility")) }
        }
        router.put(Api.MIDDLE, "rt/v1/cvs/{cvId}/changeVisibility/{visibility}") { call ->
            val cv = call.ownCv()
            val hidden = call.body<SwitchVisibilityDTO>().blackListCompanyIds
            cv.visibility = VisibilityType.valueOf(call.path("visibility"))
            // The companies' own records (shared part) give the hidden-from companies' names and regions, as the
            // companies search lists them (the app drops an entry without either).
            val companies = Companies.all().associateBy { it.code }
            cv.blacklistCompanies = hidden.map { code ->
                CompanyBlackListDTO().apply { id = code; name = companies[code]?.getName(); regionName = companies[code]?.stateRegion?.name }
            }
            HasDocsResponseDTOCVDTO(false, emptyList(), cv)
        }
        router.put(Api.MIDDLE, "rt/v1/cvs/{cvId}") { call ->
            call.ownCv().apply { publishedDateLong = System.currentTimeMillis(); changeTimeLong = publishedDateLong }
        }
        router.delete(Api.MIDDLE, "rt/v1/cvs/{cvId}") { call ->
            val cv = call.ownCv()
            cvs.remove(cv)
            HasDocsResponseDTOCVDTO(false, emptyList(), cv)
        }
        router.get(Api.MIDDLE, "rt/cvs/count-shown-cvs") { call ->
            // The candidate's CVs that employers are shown: the misc screen's statements button asks for them.
            call.own().count { it.visibility != VisibilityType.HIDDEN }
        }
        router.get(Api.MIDDLE, "rt/v1/tests") { call ->
            call.account()
            Data.read<List<ClientTestDTO>>("candidate/tests")
        }
    }

    private fun Call.own() = account().id().let { owner -> cvs.filter { it.ownerId == owner } }

    /** Stores a new CV of the signed-in candidate, or an edited one in place of its stored version. */
    private fun Call.save(kind: CvDTO.() -> Unit): CvDTO {
        val account = account()
        val cv = body<CvDTO>().apply(kind)
        val now = System.currentTimeMillis()
        val stored = cvs.indexOfFirst { it.id != null && it.id == cv.id }
        if (stored >= 0 && cvs[stored].ownerId != account.id()) throw HttpError(403)
        cv.id = cv.id.takeIf { stored >= 0 } ?: Store.nextId().toString()
        cv.ownerId = account.id()
        cv.candidate = Candidate().apply {
            id = account.id(); firstName = account.string("firstName"); lastName = account.string("lastName")
            middleName = account.string("middleName"); birthday = account.birthday ?: 0; genderType = account.genderType
        }
        cv.createdTimestamp = if (stored >= 0) cvs[stored].createdTimestamp else now
        cv.modifiedTimestamp = now
        cv.publishedDateLong = if (stored >= 0) cvs[stored].publishedDateLong else now
        cv.visibility = cv.visibility ?: VisibilityType.VISIBLE_TO_ALL
        // With no city or area chosen, the app sends the region again as the home city: it is kept as no home city,
        // so the CV reads back its region alone (not "Республика Татарстан, Республика Татарстан").
        if (cv.homeCity?.code == cv.stateRegion?.code) cv.homeCity = null
        // Nothing is moderated here: a CV is accepted as it is saved.
        cv.status = ElementStatusType.ACCEPTED
        cv.moderated = true
        cv.contacts?.forEach { it.confirmed = it.confirmed || it.value in ProfileEndpoints.verifiedEmails }
        if (stored >= 0) cvs[stored] = cv else cvs += cv
        return cv
    }
}
