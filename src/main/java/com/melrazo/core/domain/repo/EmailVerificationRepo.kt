/*
 * Email check in two calls: verify takes the address, and confirm takes the address with a code.
 * Both return a verification model.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.EmailVerificationModel
import io.reactivex.Single

interface EmailVerificationRepo {
  fun verify(email: String): Single<EmailVerificationModel>
  fun confirm(email: String, code: String): Single<EmailVerificationModel>
}
