/*
 * The parts of the stand-in, each with its endpoints in a folder of its own; start() registers them all.
 */
package stubs.server

import javax.net.ssl.SSLContext

object Parts {
    val all: List<Endpoints> = listOf()

    /** Servers of their own that start beside the HTTPS one (the chat socket). */
    fun started(context: SSLContext) {}
}
