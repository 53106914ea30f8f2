/*
 * Stand-in for the social network's users API (api.social.example, UsersApi): the users' profiles, the signed-in
 * user's own ("me"), made from the users of data/accounts.json.
 */
package stubs.server.auth

import com.melrazo.core.data.network.response.UserSocialResponse
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store

object UsersEndpoints {
    /** The social users, seeded with the accounts' social sides. */
    val users: MutableList<UserSocialResponse>
        get() = Store.table<UserSocialResponse>("social-users").apply {
            if (isEmpty()) Store.accounts.all.forEach { add(profile(it)) }
        }

    private fun profile(account: Account) = UserSocialResponse(
        id = account.string("sknId")!!, name = "${account.string("firstName")} ${account.string("lastName")}",
        username = account.string("login"), provider = "local", emailVerified = true, hasPassword = true,
    )

    /** The user that a path names, "me" being the signed-in one. */
    fun user(call: Call, id: String): UserSocialResponse {
        val sknId = if (id == "me") call.account().string("sknId") else id
        return users.firstOrNull { it.id == sknId } ?: throw HttpError(404, mapOf("message" to "User not found"))
    }

    fun routes(router: Router) {
        router.get(Api.SOCIAL, "api/users/{userId}") { call -> user(call, call.path("userId")) }
        router.get(Api.SOCIAL, "api/users/{userId}/public") { call -> user(call, call.path("userId")) }
    }
}
