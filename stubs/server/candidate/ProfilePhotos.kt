/*
 * Stand-in for the server's keeping of the candidate profile's photo: a photo that the profile's save carries as
 * raw data is stored ("profilePhotos") and the profile then answers it by id with the URL it is served under; a
 * photo sent back by id keeps its URL, and a profile saved without one has none.
 */
package stubs.server.candidate

import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.core.data.network.request.File
import stubs.server.Api
import stubs.server.HttpError
import stubs.server.Reply
import stubs.server.Router
import stubs.server.Store
import java.util.Base64

object ProfilePhotos {
    private val photos get() = Store.table<Pair<String, ByteArray>>("profilePhotos")

    fun routes(router: Router) {
        router.get(Api.MIDDLE, "rt/v1/candidates/profile/photo/{id}") { call ->
            Reply(200, photos.firstOrNull { it.first == call.path("id") }?.second ?: throw HttpError(404), mapOf("Content-Type" to "image/jpeg"))
        }
    }

    /** The saved profile with its photo kept: stored when new, by id and URL in the answer. */
    fun keep(profile: CandidateProfileDTO) {
        val sent = profile.photo
        val id = when {
            sent?.rawData != null -> Store.nextId().toString().also { photos += it to Base64.getMimeDecoder().decode(sent.rawData) }
            else -> sent?.id?.takeIf { id -> photos.any { it.first == id } }
        }
        profile.photo = id?.let { File(it, name = sent?.name, type = sent?.type) }
        CandidateProfileDTO::class.java.getDeclaredField("photoUrl").apply { isAccessible = true }
            .set(profile, id?.let { "https://${Api.MIDDLE.hosts[0]}/rt/v1/candidates/profile/photo/$it" })
    }
}
