/*
 * Checks the sign-in fields, then runs the Skillsnet login through AuthRepo and sends the result
 * to loginSuccess. Validation is built as a Completable, so a failed check ends the chain with a
 * ValidationFieldException before the login source is ever subscribed. Each new request disposes
 * the previous subscription first.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.extension.isEmailAddressValid
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

class SignInSkillsnetViewModel(
    private val authRepo: AuthRepo,
    app: Application
) : BaseViewModel(app) {

    private var loginDisposable: Disposable? = null

    private val _loginSuccess = MutableLiveData<Event>()
    val loginSuccess: LiveData<Event> = _loginSuccess

    fun requestLogin(
        login: String,
        password: String
    ) {
        // Disposing the earlier subscription means only the latest request can deliver into
        // _loginSuccess.
        loginDisposable?.dispose()

        // andThen subscribes to the login only after validation completes, so an invalid field
        // skips the login entirely.
        loginDisposable = checkingRequiredFields(login, password)
            .andThen(authRepo.loginBySkillsnet(login, password))
            .dispatchTo(_loginSuccess)
            .also { addDisposable(it) }
    }

    private fun checkingRequiredFields(
        login: String,
        password: String
    ): Completable {
        // Checks run in order and only the first failure is reported: if both fields are bad, the
        // error carries EMAIL_FIELD_ID and the password is never checked.
        val validationFailed = when {
            !login.isEmailAddressValid() -> {
                ValidationFieldException(
                    EMAIL_FIELD_ID,
                    app.getString(R.string.email_not_correct_error)
                )
            }
            password.isEmpty() -> {
                ValidationFieldException(
                    PASSWORD_FIELD_ID,
                    app.getString(R.string.field_is_required_error)
                )
            }
            else -> null

        }
        return validationFailed?.let { Completable.error(it) }
            ?: Completable.complete()
    }

    /**
     * fieldId tells a subscriber which input the localized message belongs to.
     */
    class ValidationFieldException(
        val fieldId: String,
        override val message: String?
    ) : Exception(message)

    /**
     * These ids are the values a subscriber compares against ValidationFieldException.fieldId.
     */
    companion object {
        const val EMAIL_FIELD_ID = "email_field_id"
        const val PASSWORD_FIELD_ID = "password_field_id"
    }
}
