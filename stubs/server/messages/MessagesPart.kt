/*
 * Stand-in for the app's servers, messages part: Responses and interviews, notifications, negotiations, chats and the chat socket.
 */
package stubs.server.messages

import stubs.server.Endpoints
import stubs.server.Router
import javax.net.ssl.SSLContext

object MessagesPart : Endpoints {
    override fun routes(router: Router) {
        ResponsesEndpoints.routes(router)
        Notifications.routes(router)
        Negotiations.routes(router)
        Chats.routes(router)
    }

    override fun started(context: SSLContext) = ChatSocket.start()
}
