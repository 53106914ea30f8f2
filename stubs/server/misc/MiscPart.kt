/*
 * Stand-in for the app's servers, misc part: Communities, misc pages.
 */
package stubs.server.misc

import stubs.server.Endpoints
import stubs.server.Router

object MiscPart : Endpoints {
    override fun routes(router: Router) {
    }
}
