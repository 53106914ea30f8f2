/*
 * The parts of the stand-in, each with its endpoints in a folder of its own; start() registers them all.
 */
package stubs.server

import stubs.server.auth.AuthPart
import stubs.server.shared.SharedPart
import stubs.server.misc.MiscPart
import stubs.server.candidate.CandidatePart
import stubs.server.employer.EmployerPart
import stubs.server.messages.MessagesPart
import stubs.server.services.ServicesPart
import javax.net.ssl.SSLContext

object Parts {
    val all: List<Endpoints> = listOf(AuthPart, SharedPart, MiscPart, CandidatePart, EmployerPart, MessagesPart, ServicesPart)

    /** Servers of their own that start beside the HTTPS one (the chat socket). */
    fun started(context: SSLContext) = all.forEach { it.started(context) }
}
