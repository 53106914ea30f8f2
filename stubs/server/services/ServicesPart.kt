/*
 * Stand-in for the app's servers, services part: Services, dynamic forms.
 */
package stubs.server.services

import stubs.server.Endpoints
import stubs.server.Router

object ServicesPart : Endpoints {
    override fun routes(router: Router) {
    }
}
