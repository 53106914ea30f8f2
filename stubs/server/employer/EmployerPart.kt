/*
 * Stand-in for the app's servers, employer part: Employer's vacancies, managers, company tests, candidates, video-interview scripts.
 */
package stubs.server.employer

import stubs.server.Endpoints
import stubs.server.Router

object EmployerPart : Endpoints {
    override fun routes(router: Router) {
        Vacancies.routes(router)
        Managers.routes(router)
        CompanyTests.routes(router)
        CompanyScripts.routes(router)
        Candidates.routes(router)
    }
}
