/*
 * Imitates authentication: ESIA login turns any URI into a fixed auth model, and the other logins
 * do nothing. Auth state lives in TokenManager and is mirrored into two BehaviorSubjects, which
 * saveAuthData updates together with the stored model and the push token check. afterLogin stores
 * the tokens, then loads the user, the employer's company and downloads, and only then publishes
 * the new state. Sign-out goes through an alert whose button clears tokens, the local user and the
 * company.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.R
import com.melrazo.core.data.usecase.DownloadUseCase
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.auth.AuthModel
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.PushRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

class MockAuthRepoImpl(
    private val tokenManager: TokenManager,
    private val appRepo: AppRepo,
    private val pushRepo: PushRepo,
    private val usersRepo: UsersRepo,
    private val companyRepo: CompanyRepo,
    private val resourcesRepo: ResourcesRepo,
    private val downloadUseCase: DownloadUseCase
) : AuthRepo {

    private val authorized: BehaviorSubject<Boolean> = BehaviorSubject.createDefault<Boolean>(false)
    private val authorizedInSocial: BehaviorSubject<Boolean> = BehaviorSubject.createDefault<Boolean>(false)
    private val isSignOutAlertVisible: AtomicBoolean = AtomicBoolean(false)

    /**
     * Kotlin runs initializers in declaration order, so the subjects above already exist when
     * saveAuthData emits into them.
     */
    init {
        saveAuthData(authData = tokenManager.getAuthData())
    }

    override fun getEsiaRedirectUrl(): Single<String> {
        return Single.just("mock_url")
    }

    /**
     * The URI is ignored: every call yields mockAuthModel.
     */
    override fun loginByEsia(uri: UriWrapper): Completable {
        return Single.just(uri)
            .map { mockAuthModel }
            .flatMapCompletable { afterLogin(authData = it) }
    }

    override fun loginBySkillsnet(login: String, password: String): Completable {
        return Completable.complete()
    }

    override fun loginByEmailForEmployer(login: String, password: String): Completable {
        return Completable.complete()
    }

    override fun observeAuthorized(): Observable<Boolean> = authorized

    override fun observeAuthorizedInSocial(): Observable<Boolean> = authorizedInSocial

    override fun isAuthorized(): Boolean = authorized.value ?: false

    override fun isSocialAuthorized(): Boolean = authorizedInSocial.value ?: false

    /**
     * setUnauthorized runs only when the alert's positive button is pressed; a call while the
     * alert is up does nothing.
     */
    override fun onUnauthorized() {
        showSignOutAlert(resourcesRepo, ::setUnauthorized)
    }

    override fun setUnauthorized() {
        // The push token is removed using the current auth data first, because saveAuthData(null)
        // below replaces it with an empty AuthModel.
        pushRepo.removeToken(authData = getAuthData())
        saveAuthData(authData = null)
        usersRepo.removeSelfLocalUser()
        companyRepo.removeSelfLocalCompany()
        pushRepo.saveTokenSentToPreferences(tokenSent = false)
    }

    override fun setUnauthorizedInSocial() {
        val authData = getAuthData()

        pushRepo.removeToken(authData)
        // Both subjects are recomputed from the copy that copyWithoutSocial returns.
        saveAuthData(authData = authData.copyWithoutSocial())
        usersRepo.removeSelfLocalSocialUser()
    }

    override fun getAuthData(): AuthModel = tokenManager.getAuthData()

    override fun destroy() {}

    /**
     * Tokens reach TokenManager before user info loads, but the subjects change only in the final
     * saveAuthData. If a load fails, the chain errors and authorized keeps its old value, though
     * the tokens are already stored.
     */
    private fun afterLogin(authData: AuthModel): Completable {
        return Single.just(authData)
            .doOnSuccess { tokenManager.setAuthData(it) }
            .flatMap { loadUserInfo(authData = it) }
            .doOnSuccess { saveAuthData(authData = it) }
            .ignoreElement()
    }

    /**
     * Runs the loads one after another and on success emits the same authData it was given. Only a
     * company-load error is swallowed; any other error fails the Single.
     */
    private fun loadUserInfo(authData: AuthModel): Single<AuthModel> {
        return Completable
            .complete()
            .andThen(usersRepo.loadSelfRemoteUser())
            .andThen(loadCompanyForEmployer())
            .andThen(downloadUseCase())
            .toSingleDefault(authData)
    }

    /**
     * Null means signed out: both flags become false, and an empty AuthModel is stored and
     * validated instead of null.
     */
    private fun saveAuthData(authData: AuthModel?) {
        authorized.onNext(authData?.isAccessTokenValid() ?: false)
        authorizedInSocial.onNext(authData?.isSocialAccessTokenValid() ?: false)
        (authData ?: AuthModel()).also {
            tokenManager.setAuthData(it)
            pushRepo.validateCurrentToken(it)
        }
    }

    private fun loadCompanyForEmployer(): Completable {
        // Only the EMPLOYER app type loads a company, and onErrorComplete lets login continue if
        // that load fails.
        return if (AppType.EMPLOYER == appRepo.getAppType())
            companyRepo.loadSelfRemoteCompany().onErrorComplete()
        else
            Completable.complete()
    }

    private fun showSignOutAlert(resourcesRepo: ResourcesRepo, onPositiveClick: () -> Unit) {
        if (!isSignOutAlertVisible.compareAndSet(false, true))
            return

        resourcesRepo.showAlert {
            with(this) {
                title = resourcesRepo.getString(R.string.dialog_sign_out_title)
                message = resourcesRepo.getString(R.string.dialog_sign_out_message)
                positiveButtonText = resourcesRepo.getString(R.string.understandable)
                this.onPositiveClick = onPositiveClick
                dialogLayout = R.layout.dialog_simple_rounded_alert
                // Since the dialog cannot be cancelled, it closes through its button. onDismiss
                // then clears the flag so a later onUnauthorized can show the alert again.
                cancelable = false
                onDismiss = { isSignOutAlertVisible.set(false) }
            }
        }
    }

    companion object {
        /**
         * Only accessToken is set; every other field keeps its AuthModel default.
         */
        private val mockAuthModel = AuthModel(accessToken = "mock_access_token")
    }
}
