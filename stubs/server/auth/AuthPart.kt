/*
 * Stand-in for the app's servers, auth part: Sign-in (ESIA, Skillsnet), the signed-in user, configs, push vendor API, social users.
 */
package stubs.server.auth

import stubs.server.Endpoints
import stubs.server.Router

object AuthPart : Endpoints {
    override fun routes(router: Router) {
    }
}
