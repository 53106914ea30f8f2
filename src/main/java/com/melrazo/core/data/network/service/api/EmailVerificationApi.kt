/*
 * Two-step email check: verify starts it and confirm submits the code from the email. Both return
 * EmailVerificationResponseDTO, so a caller runs verify first and then confirm.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.domain.models.dto.EmailCodeConfirmationRequestDTO
import com.melrazo.core.domain.models.dto.EmailVerificationRequestDTO
import com.melrazo.core.domain.models.dto.EmailVerificationResponseDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailVerificationApi {
    // Запросить проверку почты
    @POST("rt/v1/emailVerification/verify")
    fun verify(
        @Body emailVerificationRequestDTO: EmailVerificationRequestDTO
    ): Single<EmailVerificationResponseDTO>

    // Подтвердить код с почты
    @POST("rt/v1/emailVerification/confirm")
    fun confirm(
        @Body emailCodeConfirmationRequestDTO: EmailCodeConfirmationRequestDTO
    ): Single<EmailVerificationResponseDTO>
}
