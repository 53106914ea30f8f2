/*
 * Drives a two-step dialog for changing a contact's email. Step one takes a new address and
 * requests a code for it, and step two takes that code and confirms it. User input lands in
 * BehaviorSubjects, and debounced watchers turn it into ResumeEmailContactState posts, while
 * EmailVerificationRepo calls move the dialog between steps. A per-second countdown feeds a
 * separate repeat-code button state, only one input watcher runs at a time, and the edited contact
 * is handed back through NavigationManager when the dialog closes.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.cvs.R
import com.melrazo.core.domain.models.EmailVerificationModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.EmailVerificationRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.doOnProgress
import com.melrazo.core.extension.isEmailAddressValid
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ResumeEmailContactViewModel(
    private val model: ContactModel,
    private val emailVerificationRepo: EmailVerificationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application,
) : BaseViewModel(app) {
    private val _state = MutableLiveData<ResumeEmailContactState>()
    val state: LiveData<ResumeEmailContactState> = _state

    private val _repeatCodeButtonState = MutableLiveData<ResumeEmailContactRepeatCodeButtonState>()
    val repeatCodeButtonState: LiveData<ResumeEmailContactRepeatCodeButtonState> = _repeatCodeButtonState

    /**
     * The subjects hold the latest values so the getters below can read them synchronously while
     * watchers debounce them; each starts with a value, so a new subscriber gets the current text
     * at once.
     */
    private val contactSubject = BehaviorSubject.createDefault(model)
    private val newEmailSubject = BehaviorSubject.createDefault("")
    private val verificationCodeSubject = BehaviorSubject.createDefault("")

    /**
     * Each handle is kept so its work can be disposed before being replaced, which keeps at most
     * one request, timer or watcher of each kind alive.
     */
    private var newEmailDisposable: Disposable? = null
    private var verificationCodeDisposable: Disposable? = null
    private var sendNewEmailDisposable: Disposable? = null
    private var sendNotificationDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null

    private val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * These strings are resolved from resources on first use instead of at construction.
     */
    private val stepOneTitle by lazyUnsynchronized {
        resourcesRepo.getString(com.melrazo.core.R.string.email)
    }
    private val stepTwoTitle by lazyUnsynchronized {
        resourcesRepo.getString(R.string.dialog_fragment_resume_email_contact_title)
    }
    private val stepTwoEmailHintFormat by lazyUnsynchronized {
        resourcesRepo.getString(R.string.dialog_fragment_resume_email_contact_new_email_format)
    }
    private val stepTwoRepeatCodeButtonText by lazyUnsynchronized {
        resourcesRepo.getString(R.string.dialog_fragment_resume_email_contact_repeat_code_button)
    }
    private val stepTwoInputErrorText by lazyUnsynchronized {
        resourcesRepo.getString(R.string.dialog_fragment_resume_email_contact_verification_code_error)
    }

    /**
     * Falls back to the constructor model if the subject holds no value; writes go through the
     * subject so later reads see them.
     */
    private var contact: ContactModel
        get() = contactSubject.value ?: model
        set(value) = contactSubject.onNext(value)
    private val newEmail: String
        get() = newEmailSubject.value ?: ""
    private val verificationCode: String
        get() = verificationCodeSubject.value ?: ""

    /**
     * Starts in step one showing the contact's current email and begins watching the new-email
     * input.
     */
    init {
        showStepOne()
        processGetNewEmailText()
    }

    fun setPreferred(isChecked: Boolean) {
        contact = contact.copy(preferred = isChecked)
    }

    fun setNewEmail(text: CharSequence?) {
        newEmailSubject.onNext(text.toString().trim())
    }

    /**
     * An empty address never triggers a request. Both a success and a conflict response move on to
     * step two; any other response stays on step one.
     */
    fun clickGetCodeButton() {
        if (newEmail.isEmpty()) return

        resourcesRepo.hideKeyboard()

        requestVerify(
            onProgress = { showStepOne(isGetCodeButtonProgress = it) },
            onSuccess = {
                if (!it.isSuccess && !it.isConflict) {
                    resourcesRepo.showDebugToast(it)
                } else {
                    showStepTwo(
                        isInputNeedClean = true,
                        isCheckCodeButtonEnabled = false,
                    )

                    // Switches input watching from the email field to the code field, then starts
                    // the countdown from the expiry the response returned.
                    processGetVerificationCodeText()
                    startTimer(it.expire)
                }
            },
        )
    }

    /**
     * Clears the code field and disables the check button before resending; the countdown restarts
     * only if the new request succeeds.
     */
    fun clickRepeatCodeButton() {
        showStepTwo(
            isInputNeedClean = true,
            isCheckCodeButtonEnabled = false,
        )

        // The repeat button is disabled while the request runs and re-enabled afterwards, still
        // subject to the countdown rule in setRepeatCodeButtonState.
        requestVerify(
            onProgress = { setRepeatCodeButtonState(!it) },
            onSuccess = {
                if (it.isSuccess) {
                    startTimer(it.expire)
                }
            },
        )
    }

    fun setVerificationCode(text: CharSequence?) {
        verificationCodeSubject.onNext(text.toString().trim())
    }

    /**
     * Locks the input and the repeat button while the typed code is confirmed against the address
     * currently held in newEmail.
     */
    fun clickCheckCodeButton() {
        resourcesRepo.hideKeyboard()
        showStepTwo(isCheckCodeButtonProgress = true)
        setRepeatCodeButtonState(false)

        requestConfirm(
            email = newEmail,
            code = verificationCode,
            onSuccess = {
                showStepTwo()
                setRepeatCodeButtonState(true)
                if (it.isSuccess) {
                    // On success the contact takes the new email, the countdown stops, and the
                    // dialog returns to step one showing that email with the input cleared before
                    // it watches the email field again.
                    contact = contact.copy(value = newEmail)
                    stopTimer()
                    showStepOne(
                        email = newEmail,
                        isInputNeedClean = true,
                        isGetCodeButtonEnabled = false,
                    )
                    processGetNewEmailText()
                } else if (it.isNotFound) {
                    showStepTwo(inputErrorText = stepTwoInputErrorText)
                } else {
                    resourcesRepo.showDebugToast(it)
                }
            },
            onError = {
                showStepTwo(inputErrorText = stepTwoInputErrorText)
                setRepeatCodeButtonState(true)
            }
        )
    }

    /**
     * Returns the contact as edited so far, including the preferred flag and any confirmed email.
     */
    fun onDismissDialog() {
        navigationManager.sendResult(result = contact)
    }

    /**
     * Defaults are evaluated at call time, so a bare call enables the get-code button only while
     * the typed address is non-empty and valid.
     */
    private fun showStepOne(
        email: String = contact.value,
        isInputNeedClean: Boolean = false,
        isGetCodeButtonEnabled: Boolean = newEmail.isNotEmpty() && newEmail.isEmailAddressValid(),
        isGetCodeButtonProgress: Boolean = false,
    ) {
        // postValue is used because callers include the debounce and timer callbacks, which RxJava
        // runs off the main thread by default.
        _state.postValue(
            ResumeEmailContactState.ShowStepOne(
                title = stepOneTitle,
                email = email,
                isInputNeedClean = isInputNeedClean,
                isGetCodeButtonEnabled = isGetCodeButtonEnabled,
                isGetCodeButtonProgress = isGetCodeButtonProgress,
            )
        )
    }

    /**
     * The hint is formatted with the current newEmail, and the input is disabled whenever the
     * check button shows progress.
     */
    private fun showStepTwo(
        emailHint: String = String.format(stepTwoEmailHintFormat, newEmail),
        isInputNeedClean: Boolean = false,
        inputErrorText: CharSequence? = null,
        isCheckCodeButtonEnabled: Boolean = verificationCode.isNotEmpty(),
        isCheckCodeButtonProgress: Boolean = false,
    ) {
        _state.postValue(
            ResumeEmailContactState.ShowStepTwo(
                title = stepTwoTitle,
                emailHint = emailHint,
                isInputEnabled = !isCheckCodeButtonProgress,
                isInputNeedClean = isInputNeedClean,
                inputErrorText = inputErrorText,
                isCheckCodeButtonEnabled = isCheckCodeButtonEnabled,
                isCheckCodeButtonProgress = isCheckCodeButtonProgress,
            )
        )
    }

    /**
     * Reuses the last posted seconds when none are given, so enabling mid-countdown has no effect:
     * with 30 seconds left, isEnabled true still yields a disabled button.
     */
    private fun setRepeatCodeButtonState(
        isEnabled: Boolean,
        seconds: Long = _repeatCodeButtonState.value?.seconds ?: 0L,
    ) {
        // The label carries the remaining time, converted to milliseconds and formatted as mm:ss,
        // only while seconds is above zero.
        _repeatCodeButtonState.postValue(
            ResumeEmailContactRepeatCodeButtonState(
                isEnabled = isEnabled && seconds == 0L,
                seconds = seconds,
                text = if (seconds > 0L) "$stepTwoRepeatCodeButtonText (${dateFormat.format(Date(seconds * 1000L))})"
                else stepTwoRepeatCodeButtonText
            )
        )
    }

    private fun requestVerify(
        onProgress: (Boolean) -> Unit = {},
        onSuccess: (EmailVerificationModel) -> Unit,
        onError: (Throwable) -> Unit = ::processThrowable,
    ) {
        // Disposing the previous verify drops its pending result, so only the latest request
        // updates the dialog.
        sendNotificationDisposable?.dispose()
        sendNotificationDisposable = emailVerificationRepo.verify(newEmail)
            .doOnProgress(onProgress)
            .subscribeUntilCleared(
                onSuccess = onSuccess,
                onError = onError,
            )
    }

    private fun requestConfirm(
        email: String,
        code: String,
        onSuccess: (EmailVerificationModel) -> Unit,
        onError: (Throwable) -> Unit = ::processThrowable,
    ) {
        // Disposing any earlier confirm drops its pending result, so only the latest confirm
        // updates the dialog.
        sendNewEmailDisposable?.dispose()
        sendNewEmailDisposable = emailVerificationRepo.confirm(email, code)
            .subscribeUntilCleared(
                onSuccess = onSuccess,
                onError = onError
            )
    }

    private fun startTimer(expireInSeconds: Long) {
        // Shows the full expiry immediately, because the first interval tick arrives only after
        // one second.
        setRepeatCodeButtonState(false, expireInSeconds)

        timerDisposable?.dispose()
        // Counts down the remaining seconds once per second
        timerDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
            .map { expireInSeconds - it - 1 }
            .doOnNext {
                // Interval ticks count 0, 1, 2 upward, so an expiry of 90 yields 89, 88 and so on.
                // At tick 89 the value is 0, the button is enabled and the timer disposes itself.
                setRepeatCodeButtonState(it <= 0L, it)
                if (it <= 0L) {
                    stopTimer()
                }
            }
            .subscribeUntilCleared()
    }

    /**
     * Clears the handle after disposing, so a later startTimer or stopTimer finds nothing to
     * dispose.
     */
    private fun stopTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Disposing the code watcher first leaves only the email watcher posting states. Input is
     * debounced by 500 ms and repeated values are dropped, so typing an address quickly yields a
     * single state post once typing pauses.
     */
    private fun processGetNewEmailText() {
        verificationCodeDisposable?.dispose()
        newEmailDisposable?.dispose()
        newEmailDisposable = newEmailSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .map(String::trim)
            .distinctUntilChanged()
            .doOnNext {
                showStepOne(isGetCodeButtonEnabled = it.isNotEmpty() && it.isEmailAddressValid())
            }
            .subscribeUntilCleared()
    }

    /**
     * Mirrors processGetNewEmailText for the code field: it stops the email watcher and enables
     * the check button once the code is non-empty.
     */
    private fun processGetVerificationCodeText() {
        newEmailDisposable?.dispose()
        verificationCodeDisposable?.dispose()
        verificationCodeDisposable = verificationCodeSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .map(String::trim)
            .distinctUntilChanged()
            .doOnNext {
                showStepTwo(isCheckCodeButtonEnabled = it.isNotEmpty())
            }
            .subscribeUntilCleared()
    }

    /**
     * Default error handler for both requests, delegating to ErrorsProcessor together with the
     * resources repo.
     */
    private fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }

    private fun ResourcesRepo.showDebugToast(result: EmailVerificationModel) {
    }

}
