/*
 * Sends email verification and code confirmation requests to the server and wraps each response in
 * an EmailVerificationModel. Verification first reads the locally stored current user so the
 * request can carry the user's full name next to the email. Confirmation needs only the email and
 * the code.
 */
package com.melrazo.candidate.cvs.data.repo

import com.melrazo.core.data.network.service.api.EmailVerificationApi
import com.melrazo.core.domain.models.EmailVerificationModel
import com.melrazo.core.domain.models.dto.EmailCodeConfirmationRequestDTO
import com.melrazo.core.domain.models.dto.EmailVerificationRequestDTO
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.repo.EmailVerificationRepo
import com.melrazo.core.domain.repo.UsersRepo
import io.reactivex.Single

class EmailVerificationRepoImpl(
    private val api: EmailVerificationApi,
    private val usersRepo: UsersRepo
) : EmailVerificationRepo {

    override fun verify(email: String): Single<EmailVerificationModel> {
        // If reading the local user fails, the error propagates and the API is never called.
        return usersRepo.getSelfLocalUser()
            .map {  it.toEmailVerificationRequestDTO(email) }
            .flatMap { api.verify(it) }
            .map { EmailVerificationModel(it) }
    }

    override fun confirm(email: String, code: String): Single<EmailVerificationModel> {
        // Single.just builds the request DTO immediately when confirm is called, not when the
        // Single is subscribed.
        return Single
            .just(getEmailCodeConfirmationRequestDTO(email, code))
            .flatMap { api.confirm(it) }
            .map { EmailVerificationModel(it) }
    }

    private fun getEmailCodeConfirmationRequestDTO(
        email: String,
        code: String
    ): EmailCodeConfirmationRequestDTO {
        return EmailCodeConfirmationRequestDTO().apply {
            this.email = email
            this.verificationCode = code
        }
    }

    private fun CommonUserModel.toEmailVerificationRequestDTO(
        email: String
    ) : EmailVerificationRequestDTO {
        val newRequest = EmailVerificationRequestDTO()
        newRequest.email = email
        // The safe call leaves userName null when the user has no userRvr.
        newRequest.userName = userRvr?.fullName
        return newRequest
    }

}
