/*
 * Stands in for the server's list of a company's managers (ManagersApi rt/v1/managers): the managers that the
 * company's entry in "companies" relates to it (owner first), the signed-in employer always among them.
 */
package stubs.server.employer

import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.models.Manager
import stubs.server.Account
import stubs.server.Api
import stubs.server.Router

object Managers {
    fun routes(router: Router) {
        router.get(Api.MIDDLE, "rt/v1/managers") { call -> of(call.account()) }
    }

    fun of(account: Account): List<Manager> {
        val company: Company = Vacancies.company(account)
        val related = (listOf(company.ownerRelation) + company.managerRelations.orEmpty()).mapNotNull { it?.manager }.distinctBy { it.id }
        val self = Vacancies.manager(account)
        return if (related.any { it.id == self.id }) related else listOf(self) + related
    }
}
