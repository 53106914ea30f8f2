/*
 * Stand-in for the app's servers, messages part: Responses and interviews, notifications, negotiations, chats and the chat socket.
 */
package stubs.server.messages

import stubs.server.Endpoints
import stubs.server.Router

object MessagesPart : Endpoints {
    override fun routes(router: Router) {
    }
}
