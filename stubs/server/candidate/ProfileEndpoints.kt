/*
 * Stand-in for the server's candidate profile (ProfileApi) and e-mail verification (EmailVerificationApi): the profile
 * of each candidate account is kept as the app's CandidateProfileDTO ("profiles"), starting from the account's name,
 * birth date, gender and contacts;
 * a verification "sends" a code by keeping it in "emailCodes" (a test reads it there) and a confirmed address joins
 * "verifiedEmails". Saved certificates and recommendations get ids, as the app edits and removes them by id. The
 * civil registry offices that the children's section looks up are data/candidate/zags.
 */
package stubs.server.candidate

import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.ContactProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.PagingResultZagsInfoDTO
import com.melrazo.candidate.profile.domain.models.dto.ZagsInfoDTO
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.response.value
import com.melrazo.core.domain.models.dto.EmailCodeConfirmationRequestDTO
import com.melrazo.core.domain.models.dto.EmailVerificationRequestDTO
import com.melrazo.core.domain.models.dto.EmailVerificationResponseDTO
import stubs.server.Account
import stubs.server.Api
import stubs.server.Data
import stubs.server.Router
import stubs.server.Store

object ProfileEndpoints {
    /** A code sent to an address, valid until expiresAt (ms). */
    data class EmailCode(val email: String, val code: String, val expiresAt: Long)

    const val CODE_SECONDS = 60L

    val emailCodes get() = Store.table<EmailCode>("emailCodes")
    val verifiedEmails get() = Store.table<String>("verifiedEmails")
    private val profiles get() = Store.table<Pair<String, CandidateProfileDTO>>("profiles")

    private fun profile(account: Account): CandidateProfileDTO =
        profiles.firstOrNull { it.first == account.key }?.second ?: CandidateProfileDTO().apply {
            id = account.string("id")
            fio = listOfNotNull(account.string("lastName"), account.string("firstName"), account.string("middleName")).joinToString(" ")
            birthdayLong = account.birthday; genderType = account.genderType
            contacts = account.contacts?.map { contact ->
                ContactProfileDTO().apply {
                    type = contact.type; value = contact.value; confirmed = contact.confirmed; preferred = contact.preferred
                }
            }
        }

    fun routes(router: Router) {
        router.get(Api.MIDDLE, "rt/v1/candidates/profile") { call -> profile(call.account()) }
        router.put(Api.MIDDLE, "rt/v1/candidates/profile") { call ->
            val account = call.account()
            val profile = call.body<CandidateProfileDTO>().apply { id = account.string("id") }
            profile.contacts?.forEach { it.confirmed = it.confirmed || it.value in verifiedEmails }
            profile.narkQualifications?.forEach { it.id = it.id ?: Store.nextId().toString() }
            profile.recommendations?.forEach { it.id = it.id ?: Store.nextId().toString() }
            ProfilePhotos.keep(profile)
            profiles.removeAll { it.first == account.key }
            profiles += account.key to profile
            profile
        }
        router.get(Api.MIDDLE, "rt/v1/candidates/profile/skillsNetProfile") { call ->
            ContactProfileDTO().apply {
                type = ContactType.SKILLSNET
                value = "https://skillsnet.example/" + call.account().string("sknId")
            }
        }
        router.get(Api.MIDDLE, "rt/v1/zags") { call ->
            val term = call.query("term").orEmpty()
            val size = call.query("size")?.toInt() ?: 100
            val found = Data.read<List<ZagsInfoDTO>>("candidate/zags").filter {
                !it.deleted && "${it.name} ${it.address}".contains(term, ignoreCase = true)
            }
            PagingResultZagsInfoDTO(found.size.toLong(), (found.size + size - 1L) / size,
                found.drop((call.query("page")?.toInt() ?: 0) * size).take(size))
        }

        router.post(Api.MIDDLE, "rt/v1/emailVerification/verify") { call ->
            call.account()
            val email = call.body<EmailVerificationRequestDTO>().email.orEmpty()
            val now = System.currentTimeMillis()
            val pending = emailCodes.firstOrNull { it.email == email && it.expiresAt > now }
            EmailVerificationResponseDTO().apply {
                if (pending != null) {
                    code = 409
                    expire = (pending.expiresAt - now) / 1000
                    message = "code already sent"
                } else {
                    emailCodes.removeAll { it.email == email }
                    emailCodes += EmailCode(email, (100000 + java.util.Random().nextInt(900000)).toString(), now + CODE_SECONDS * 1000)
                    code = 200
                    expire = CODE_SECONDS
                    message = "code sent"
                }
            }
        }
        router.post(Api.MIDDLE, "rt/v1/emailVerification/confirm") { call ->
            call.account()
            val request = call.body<EmailCodeConfirmationRequestDTO>()
            val sent = emailCodes.firstOrNull {
                it.email == request.email && it.code == request.verificationCode && it.expiresAt > System.currentTimeMillis()
            }
            EmailVerificationResponseDTO().apply {
                if (sent == null) {
                    code = 404
                    message = "wrong code"
                } else {
                    emailCodes.remove(sent)
                    if (sent.email !in verifiedEmails) verifiedEmails += sent.email
                    code = 200
                    message = "confirmed"
                }
            }
        }
    }
}
