/*
 * Stand-in for the server's favourites (FavoritesApi): a candidate's favourite vacancies and an employer's favourite
 * candidates' CVs, kept per account in the "favorites" table and answered from the shared "vacancies" and "cvs".
 */
package stubs.server.candidate

import com.melrazo.core.domain.models.cv.dto.CvDTO
import stubs.server.Api
import stubs.server.Router
import stubs.server.Store
import stubs.server.employer.Candidates

object Favorites {
    /** One favourite: the account that keeps it, its kind ("vacancy" or "cv") and the record's id. */
    data class Favorite(val owner: String, val kind: String, val id: String)

    private val favorites get() = Store.table<Favorite>("favorites")

    /** Whether the account keeps the record of that kind among its favourites, and the ids of those it keeps. */
    fun isFavorite(owner: String?, kind: String, id: String?) = Favorite(owner.orEmpty(), kind, id.orEmpty()) in favorites
    fun ids(owner: String?, kind: String) = favorites.filter { it.owner == owner && it.kind == kind }.map { it.id }

    fun routes(router: Router) {
        fun keep(owner: String, kind: String, id: String, add: Boolean) {
            val favorite = Favorite(owner, kind, id)
            favorites.remove(favorite)
            if (add) favorites += favorite
        }
        router.get(Api.MIDDLE, "rt/favorites/candidate-favorites") { call ->
            val ids = ids(call.account().string("id"), "vacancy")
            VacancySearch.vacancies.filter { it.id in ids && !it.deleted }.map { VacancySearch.light(it, call) }
        }
        router.post(Api.MIDDLE, "rt/favorites/candidate-favorites/company/{companyCode}/vacancy/{vacancyId}") { call ->
            keep(call.account().string("id")!!, "vacancy", call.path("vacancyId"), true)
        }
        router.delete(Api.MIDDLE, "rt/favorites/candidate-favorites/company/{companyCode}/vacancy/{vacancyId}") { call ->
            keep(call.account().string("id")!!, "vacancy", call.path("vacancyId"), false)
        }
        router.get(Api.MIDDLE, "rt/favorites/manager-favorites") { call ->
            val ids = ids(call.account().string("id"), "cv")
            Store.table<CvDTO>("cvs").filter { it.id in ids }.map { Candidates.light(it, favorite = true) }
        }
        router.post(Api.MIDDLE, "rt/favorites/manager-favorites/candidate/{candidateId}/cv/{cvId}") { call ->
            keep(call.account().string("id")!!, "cv", call.path("cvId"), true)
        }
        router.delete(Api.MIDDLE, "rt/favorites/manager-favorites/candidate/{candidateId}/cv/{cvId}") { call ->
            keep(call.account().string("id")!!, "cv", call.path("cvId"), false)
        }
    }
}
