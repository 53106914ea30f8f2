/*
 * Stands in for email verification by waiting two seconds and then emitting a fixed test model,
 * whatever email or code is passed.
 */
package com.melrazo.candidate.cvs.data.mock.repo

import com.melrazo.core.domain.models.EmailVerificationModel
import com.melrazo.core.domain.repo.EmailVerificationRepo
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class MockEmailVerificationRepoImpl : EmailVerificationRepo {
    override fun verify(email: String): Single<EmailVerificationModel> {
        // Single.timer runs its delay on RxJava's computation scheduler by default, so the result
        // arrives off the calling thread.
        return Single.timer(2, TimeUnit.SECONDS)
            .map {
                EmailVerificationModel.testInstance()
            }
    }

    override fun confirm(email: String, code: String): Single<EmailVerificationModel> {
        return Single.timer(2, TimeUnit.SECONDS)
            .map {
                EmailVerificationModel.testInstance()
            }
    }
}
