/*
 * Stand-in for the push vendor's API (push.vendor.example): the device tokens that the app registers with their
 * recipients (a system and a user id each), and the removal of a recipient. Delivery itself is the host's part.
 */
package stubs.server.auth

import com.melrazo.core.data.network.request.SendPushTokenRequest
import stubs.server.Api
import stubs.server.Router
import stubs.server.Store

object PushEndpoints {
    /** The registered device tokens, one entry a token. */
    val tokens get() = Store.table<SendPushTokenRequest>("push-tokens")

    fun routes(router: Router) {
        router.post(Api.PUSH, "api/v1/token") { call ->
            val request = call.body(SendPushTokenRequest::class.java)
            tokens.removeAll { it.token == request.token }
            tokens += request
            Unit
        }
        router.delete(Api.PUSH, "api/v1/recipient/{system}/{userId}") { call ->
            tokens.forEach { token ->
                token.recipients = token.recipients.filterNot { it.system == call.path("system") && it.userId == call.path("userId") }
            }
            tokens.removeAll { it.recipients.isEmpty() }
            Unit
        }
    }
}
