/*
 * Stand-in for the app's servers, shared part: Dictionaries, companies, social feed (posts, comments, complaints).
 */
package stubs.server.shared

import stubs.server.Endpoints
import stubs.server.Router

object SharedPart : Endpoints {
    override fun routes(router: Router) {
        Dictionaries.routes(router)
        Companies.routes(router)
        Feed.routes(router)
    }
}
