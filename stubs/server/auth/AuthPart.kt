/*
 * Stand-in for the app's servers, auth part: the sign-in services (ESIA with its sign-in page, Skillsnet's oauth),
 * the portal's token refresh and logout, the signed-in user (rt/candidates, rt/managers), configs, the push
 * vendor's API and the social users API. Not the real services: they sign in the users of data/accounts.json
 * and only the tokens issued here are known (any other gets 401).
 */
package stubs.server.auth

import com.melrazo.core.data.network.enums.AuthSocialGrantType
import com.melrazo.core.data.network.enums.ClientType
import com.melrazo.core.data.network.request.EsiaGetTokenRequest
import com.melrazo.core.data.network.request.LoginSkillsnetRequest
import com.melrazo.core.data.network.request.RefreshTokenRequest
import com.melrazo.core.data.network.request.SaveUserProfileRequest
import com.melrazo.core.data.network.request.auth.LogoutRequest
import com.melrazo.core.data.network.response.LoginSkillsnetResponse
import com.melrazo.core.data.network.response.RefreshTokenResponse
import com.melrazo.core.data.network.response.RegionNullableResponse
import com.melrazo.core.data.network.response.UserRvrResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.Endpoints
import stubs.server.HttpError
import stubs.server.Reply
import stubs.server.Router
import stubs.server.StubServer
import stubs.server.Store
import stubs.server.shared.Companies
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

object AuthPart : Endpoints {
    /** Life time of an issued token, in milliseconds, as the app reads ttl and expires_in. */
    private const val TTL = 3_600_000L
    private val random = SecureRandom()

    /** Refresh tokens issued, with their account and the access token they renew. */
    private class Issued(val account: Account, val accessToken: String, val social: Boolean)
    private val refreshTokens = HashMap<String, Issued>()

    override fun routes(router: Router) {
        // ESIA: the portal answers with a redirect to the sign-in page, which signs the user in and redirects
        // to the app's callback with the tokens.
        router.post(Api.AUTH, "auth/esia") { call ->
            val request = call.body(EsiaGetTokenRequest::class.java)
            val page = call.url.newBuilder().encodedPath("/esia/login").query(null)
                .addQueryParameter("redirect_url", request.redirectUrl).build()
            Reply(302, "", mapOf("Location" to page.toString()))
        }
        router.get(Api.AUTH, "esia/login") { call -> Reply(200, page(call.query("redirect_url").orEmpty(), ""), HTML) }
        router.post(Api.AUTH, "esia/login") { call ->
            val form = call.text.split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val redirect = form["redirect_url"].orEmpty()
            val account = Store.accounts.all.firstOrNull { it.string("login") == form["login"] && it.string("password") == form["password"] }
                ?: return@post Reply(200, page(redirect, "Неверный логин или пароль"), HTML)
            val (token, refresh) = issue(account, social = false)
            val target = redirect.toHttpUrl().newBuilder().addQueryParameter("token", token)
                .addQueryParameter("refreshToken", refresh).addQueryParameter("ttl", TTL.toString()).build()
            Reply(302, "", mapOf("Location" to target.toString()))
        }
        router.post(Api.AUTH, "auth/refresh") { call ->
            val request = call.body(RefreshTokenRequest::class.java)
            val issued = renew(request.refreshToken, social = false)
            RefreshTokenResponse("1", issued.first, issued.second, TTL, request.fingerprint)
        }
        router.post(Api.AUTH, "auth/logout") { call ->
            // A signed-out app sends no token: there is no session to end.
            if (call.token == null) return@post Unit
            call.account()
            Store.accounts.revoke(call.token!!)
            refreshTokens.remove(call.body(LogoutRequest::class.java).refreshToken)
            Unit
        }

        // Skillsnet: the password and refresh-token grants.
        router.post(Api.SOCIAL, "oauth") { call ->
            val request = call.body(LoginSkillsnetRequest::class.java)
            val (token, refresh) = if (request.grantType == AuthSocialGrantType.REFRESH_TOKEN) {
                renew(call.json().asJsonObject.get("refresh_token")?.asString.orEmpty(), social = true)
            } else {
                val account = Store.accounts.all.firstOrNull { it.string("login") == request.username && it.string("password") == request.password }
                    ?: throw HttpError(400, mapOf("error" to "invalid_grant", "error_description" to "Неверный логин или пароль"))
                issue(account, social = true)
            }
            LoginSkillsnetResponse("Bearer", token, refresh, TTL)
        }
        router.post(Api.SOCIAL, "api/users/logout") { call ->
            if (call.token == null) return@post Unit
            call.account()
            Store.accounts.revoke(call.token!!)
            Unit
        }

        // The signed-in user of the portal, as a candidate or as a manager of the employer's company.
        router.get(Api.MIDDLE, "rt/candidates") { call -> rvrUser(call, "candidate", "NOT_CANDIDATE") }
        router.get(Api.MIDDLE, "rt/managers") { call -> rvrUser(call, "employer", "NOT_MANAGER") }
        router.post(Api.MIDDLE, "rt/candidates") { call -> saveRvrUser(call, "candidate", "NOT_CANDIDATE") }
        router.post(Api.MIDDLE, "rt/managers") { call -> saveRvrUser(call, "employer", "NOT_MANAGER") }

        router.get(Api.MIDDLE, "rt/config/int/{key}") { call ->
            Data.json("auth/config").asJsonObject.get(call.path("key"))?.asInt ?: throw HttpError(404)
        }

        UsersEndpoints.routes(router)
        PushEndpoints.routes(router)
    }

    private val HTML = mapOf("Content-Type" to "text/html; charset=utf-8")

    /** The sign-in page: a form for the login and password, posted back with the app's callback. */
    private fun page(redirect: String, error: String) = """<!DOCTYPE html><html><body><p>$error</p>
        |<form method="post" action="/esia/login"><input type="hidden" name="redirect_url" value="${redirect.replace("\"", "&quot;")}">
        |<input name="login"><input name="password" type="password"><button type="submit">Войти</button></form></body></html>""".trimMargin()

    /**
     * A new token pair for the account: a JWT whose payload names the portal user (prr.id) and the social user
     * (skn.id), or for Skillsnet the social user alone (user._id).
     */
    private fun issue(account: Account, social: Boolean): Pair<String, String> {
        val sknId = account.string("sknId")
        val payload = if (social) mapOf("user" to mapOf("_id" to sknId))
        else mapOf("prr" to mapOf("id" to account.string("id")), "skn" to mapOf("id" to sknId))
        val encoder = Base64.getUrlEncoder().withoutPadding()
        fun part(value: Any) = encoder.encodeToString(StubServer.gson.toJson(value).toByteArray())
        val token = part(mapOf("alg" to "HS256", "typ" to "JWT")) + "." +
            part(payload + mapOf("jti" to UUID.randomUUID().toString(), "exp" to System.currentTimeMillis() / 1000 + TTL / 1000)) +
            "." + encoder.encodeToString(ByteArray(32).also(random::nextBytes))
        val refresh = UUID.randomUUID().toString()
        Store.accounts.issue(token, account)
        refreshTokens[refresh] = Issued(account, token, social)
        return token to refresh
    }

    /** Renews a pair by its refresh token: the old pair stops working. */
    private fun renew(refreshToken: String, social: Boolean): Pair<String, String> {
        val issued = refreshTokens[refreshToken]?.takeIf { it.social == social } ?: throw HttpError(401, mapOf("message" to "Unknown refresh token"))
        refreshTokens.remove(refreshToken)
        Store.accounts.revoke(issued.accessToken)
        return issue(issued.account, social)
    }

    /** The portal profiles, by account key: those of accounts.json until the user saves theirs. */
    private val rvrUsers = HashMap<String, UserRvrResponse>()

    private fun signedIn(call: Call, kind: String, refusal: String): Account =
        call.account().also { if (it.kind != kind) throw HttpError(403, mapOf("type" to refusal, "message" to "Пользователь другого типа")) }

    private fun rvrUser(call: Call, kind: String, refusal: String): UserRvrResponse {
        val account = signedIn(call, kind, refusal)
        // A manager whom the company doesn't relate to yet is read-only until the company is bound.
        val relation = account.string("companyCode")?.let { code -> Companies.all().firstOrNull { it.code == code } }
            ?.managerRelations.orEmpty().firstOrNull { it?.manager?.id == account.string("id") }
        return rvrUsers[account.key] ?: UserRvrResponse(
            id = account.string("id")!!, firstName = account.string("firstName"), lastName = account.string("lastName"),
            middleName = account.string("middleName"), birthday = account.birthday, genderType = account.genderType,
            contacts = account.contacts,
            login = account.string("login"), isReadOnly = kind == "employer" && relation == null,
            clientType = if (kind == "employer") ClientType.MANAGER else ClientType.CANDIDATE,
            relationUserRvrResponse = relation,
        )
    }

    private fun saveRvrUser(call: Call, kind: String, refusal: String): UserRvrResponse {
        val user = rvrUser(call, kind, refusal)
        val request = call.body(SaveUserProfileRequest::class.java)
        val region = request.region?.let { StubServer.gson.fromJson(StubServer.gson.toJson(it), RegionNullableResponse::class.java) }
        return UserRvrResponse(
            id = user.id, firstName = request.firstName, lastName = request.lastName, middleName = request.middleName,
            birthday = user.birthday, genderType = user.genderType, contacts = user.contacts, region = region,
            login = user.login, isReadOnly = user.isReadOnly, clientType = user.clientType,
            relationUserRvrResponse = user.relationUserRvrResponse,
        ).also { rvrUsers[signedIn(call, kind, refusal).key] = it }
    }
}
