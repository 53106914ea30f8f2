/*
 * Runs a WebView sign-in through ESIA and publishes Loading, LoadedRedirectUrl, Error and
 * LoginComplete states through LiveData. On creation it logs an open event, wipes WebView cookies
 * and storage, and fetches the redirect URL for the page. Every navigation passes through
 * shouldOverrideUrlLoading, and a URL that carries a token is pushed into loginUrl, whose
 * subscription calls requestLogin. A successful login reads the local user, leaves the screen, and
 * opens company registration for read-only employers. A wrong user type shows an alert, and
 * dismissing it restarts the redirect request.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebViewClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R
import com.melrazo.core.data.exceptions.EsiaUserTypeNotCorrectException
import com.melrazo.core.data.mock.webkit.MockWebResourceRequest
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.auth.AuthModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.isMock
import com.melrazo.core.presentation.web_view.BaseWebViewClient

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class SignInEsiaViewModel(
    private val appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val usersRepo: UsersRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    private val _state = MutableLiveData<SignInEsiaState>()
    val state: LiveData<SignInEsiaState> = _state
    private val _webViewClient = BaseWebViewClient(
        onShouldOverrideUrlLoading = ::shouldOverrideUrlLoading,
        onReceivedError = ::onReceivedError,
    )
    val webViewClient: WebViewClient = _webViewClient

    /**
     * Uri.EMPTY has no scheme, so the filter below drops this initial value, and requestLogin runs
     * only for intercepted token URLs.
     */
    private val loginUrl = BehaviorSubject.createDefault<Uri>(Uri.EMPTY)
    private var esiaAuthUrlDisposable: Disposable? = null
    private var esiaAuthCompleteDisposable: Disposable? = null
    /**
     * Set once the token URL is intercepted, so errors from the abandoned page load cannot
     * overwrite the login state.
     */
    private var ignoreError = false

    init {
        val appType = appRepo.getAppType()
        Analytics.logEvent(
            when (appType) {
                AppType.CANDIDATE -> Analytics.Event.MA_OPEN_AUTH_CANDIDATE_ESIA
                AppType.EMPLOYER -> Analytics.Event.MA_OPEN_AUTH_EMPLOYER_ESIA
            }
        )
        requestGetRedirectUrl()
        loginUrl
            .filter { it.scheme != null }
            .subscribeUntilCleared(::requestLogin)
        // In mock mode the redirect fetch returns early, and a mock request goes straight through
        // the same interception path.
        if (isMock()) shouldOverrideUrlLoading(MockWebResourceRequest())
    }

    fun onCreateFragment(savedInstanceState: Bundle?) {
        // A non-null bundle means the fragment is being recreated, so an ignoreError already set
        // by an intercepted login is kept.
        if (savedInstanceState != null) return
        ignoreError = false
    }

    internal fun onReceivedError(error: WebResourceError) {
        if (ignoreError) return
        // Below API 23 getMessage yields null, so the posted exception has no message.
        _state.postValue(SignInEsiaState.Error(SignInEsiaException(error.getMessage())))
    }

    // Intercepts the redirect that carries the auth token and starts the login with it
    internal fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean =
        request.url.run {
            // Returning true stops the WebView from loading the token URL, and false lets it load
            // normally.
            if (AuthModel.hasQueryToken(this)) {
                ignoreError = true
                loginUrl.onNext(this)
                true
            } else {
                false
            }
        }

    internal fun requestGetRedirectUrl() {
        if (isMock()) return
        ignoreError = false
        clearCookies()
        // Disposing the earlier request means a retry from the alert never has two requests
        // posting states.
        esiaAuthUrlDisposable?.dispose()
        esiaAuthUrlDisposable = authRepo
            .getEsiaRedirectUrl()
            .doOnSubscribe { _state.postValue(SignInEsiaState.Loading) }
            .doOnSuccess { _state.postValue(SignInEsiaState.LoadedRedirectUrl(it)) }
            .doOnError { _state.postValue(SignInEsiaState.Error(it)) }
            .subscribeUntilCleared()
    }

    internal fun requestLogin(uri: Uri) {
        esiaAuthCompleteDisposable?.dispose()
        // The login completes, then the local user is read and mapped to its read-only flag.
        // onLoginError turns EsiaUserTypeNotCorrectException into completion, so LoginComplete is
        // posted after that alert too. Any other error reaches doOnError as an Error state.
        esiaAuthCompleteDisposable = authRepo
            .loginByEsia(UriWrapper(uri))
            .andThen(usersRepo.getSelfLocalUser())
            .map { it.isReadOnly }
            .doOnSuccess { onLoginSuccess(it) }
            .ignoreElement()
            .onErrorComplete(::onLoginError)
            .doOnSubscribe { _state.postValue(SignInEsiaState.Loading) }
            .doOnComplete { _state.postValue(SignInEsiaState.LoginComplete) }
            .doOnError { _state.postValue(SignInEsiaState.Error(it)) }
            .subscribeUntilCleared()
    }

    internal fun onLoginSuccess(userIsReadOnly: Boolean) {
        val appType = appRepo.getAppType()
        val isEmployer = appType.isEmployer()
        Analytics.logEvent(
            when (appType) {
                AppType.CANDIDATE -> Analytics.Event.MA_SUCCESS_AUTH_CANDIDATE_ESIA
                AppType.EMPLOYER -> Analytics.Event.MA_SUCCESS_AUTH_EMPLOYER_ESIA
            }
        )
        // Navigation first returns to the sign-in exit point. Only an employer whose user is
        // read-only then gets the registration screen on top; candidates never do.
        navigationManager.navigateBackTo { misc.signInEsiaExit() }
        if (isEmployer && userIsReadOnly)
            navigationManager.navigateTo { misc.companyRegistrationInEsia() }
    }

    internal fun onLoginError(throwable: Throwable): Boolean =
        when (throwable) {
            is EsiaUserTypeNotCorrectException -> {
                showEsiaUserTypeNotCorrectAlert()
                true
            }

            else -> false
        }

    /**
     * Wipes WebView web storage and cookies, so the login page loads without earlier session data.
     */
    private fun clearCookies() {
        safeDeleteWebStorageData()
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
    }

    private fun showEsiaUserTypeNotCorrectAlert() = resourcesRepo.showAlert {
        message = resourcesRepo.getString(R.string.esia_user_type_not_correct_error)
        positiveButtonText = resourcesRepo.getString(R.string.okay)
        dialogLayout = R.layout.dialog_simple_rounded_alert
        // Dismissing the alert clears cookies again and fetches a new redirect URL.
        onDismiss = ::requestGetRedirectUrl
    }

    private fun WebResourceError.getMessage() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            "$errorCode: $description"
        } else null

    private fun safeDeleteWebStorageData() {
        // runCatching discards any failure here, so the cookie removal that follows still runs.
        runCatching { WebStorage.getInstance().deleteAllData() }
    }

    /**
     * Wraps the WebView error text so it travels in the Error state like repository errors.
     */
    private class SignInEsiaException(override val message: String?) : Exception(message)
}
