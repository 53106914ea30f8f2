/*
 * Stand-in for the app's servers, candidate part: CVs, profile, auto-search, favourites, vacancy search and detail, e-mail verification.
 */
package stubs.server.candidate

import stubs.server.Endpoints
import stubs.server.Router

object CandidatePart : Endpoints {
    override fun routes(router: Router) {
        CvsEndpoints.routes(router)
        VacancySearch.routes(router)
        Favorites.routes(router)
        ProfileEndpoints.routes(router)
        ProfilePhotos.routes(router)
    }
}
