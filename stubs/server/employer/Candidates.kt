/*
 * Stands in for the server's candidate search for employers (employer CandidatesApi): the CVs that candidates
 * published, from the shared "cvs" table, that match the criteria that the request sets, newest first, a page at
 * a time, marked when they are among the employer's favourites (the candidate part's "favorites"); and the mark
 * that an employer viewed a CV.
 */
package stubs.server.employer

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.CvsRequest
import com.melrazo.core.data.network.response.CvLightResponse
import com.melrazo.core.data.network.response.CvsLightResponse
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.position
import stubs.server.Api
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.candidate.Favorites
import stubs.server.page

object Candidates {
    val cvs get() = Store.table<CvDTO>("cvs")

    fun routes(router: Router) {
        router.post(Api.MIDDLE, "rt/cvs/filter") { call ->
            val request = call.body(CvsRequest::class.java)
            val owner = call.accountOrNull()?.string("id").orEmpty()
            val found = cvs.filter { matches(it, request) }.sortedByDescending { it.publishedDateLong ?: 0 }
            val size = request.pageSize ?: 30
            CvsLightResponse().apply {
                total = found.size.toLong()
                pages = ((found.size + size - 1) / size).toLong()
                result = found.page(request.currentPage, size).map { light(it, Favorites.isFavorite(owner, "cv", it.id)) }
            }
        }
        router.put(Api.MIDDLE, "rt/views/cv/{cvId}") { call ->
            Vacancies.company(call.account())
            val cv = cvs.firstOrNull { it.id == call.path("cvId") } ?: throw HttpError(404)
            cv.viewingCount = (cv.viewingCount ?: 0) + 1
            Unit
        }
    }

    private fun matches(cv: CvDTO, request: CvsRequest): Boolean = cv.deleted != true &&
        cv.visibility != VisibilityType.HIDDEN &&
        (request.title.isNullOrBlank() || cv.position.orEmpty().contains(request.title!!.trim(), ignoreCase = true)) &&
        (request.regionIds.isNullOrEmpty() || cv.stateRegion?.code in request.regionIds!!) &&
        (request.salaryMax == null || (cv.salary ?: 0) <= request.salaryMax!!) &&
        (request.salaryMin == null || (cv.salaryMax ?: cv.salary ?: 0) >= request.salaryMin!!) &&
        (request.relocation != true || cv.relocation == true) &&
        (request.releaseDateFrom == null || (cv.publishedDateLong ?: 0) >= request.releaseDateFrom!!) &&
        (request.releaseDateTo == null || (cv.publishedDateLong ?: 0) <= request.releaseDateTo!!)

    /** A CV as the candidates list and the employer's favourites show it, with the employer's favourite mark. */
    fun light(cv: CvDTO, favorite: Boolean) = CvLightResponse().apply {
        this.favorite = favorite
        id = cv.id
        candidateId = cv.ownerId
        ownerId = cv.ownerId
        position = cv.position
        fio = listOfNotNull(cv.candidate?.lastName, cv.candidate?.firstName, cv.candidate?.middleName).joinToString(" ")
        salaryMin = cv.salary
        salaryMax = cv.salaryMax
        stateRegion = cv.stateRegion
        publishDate = cv.publishedDateLong
        visibilityType = cv.visibility?.name
        relocation = cv.relocation
        experience = (cv.experience ?: 0).toInt()
    }
}
