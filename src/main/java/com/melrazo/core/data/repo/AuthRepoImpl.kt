/*
 * Handles sign-in by ESIA redirect, by Skillsnet credentials and by employer email, and keeps the
 * stored AuthModel and two replaying authorization flags in step. Each login path merges the
 * service response into the current auth data and runs a check for the app type, then afterLogin
 * stores the tokens, loads the own user, the employer's company and the downloads, and only then
 * republishes the flags. Logout removes the push token first, calls the server on the IO scheduler
 * and clears local state once that call ends, even on error. The init block seeds both flags from the
 * token manager, and destroy drops pending logout subscriptions.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.R
import com.melrazo.core.data.exceptions.CompanyRegistrationException
import com.melrazo.core.data.exceptions.EsiaUserTypeNotCorrectException
import com.melrazo.core.data.network.exceptions.ServerException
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
import com.melrazo.core.domain.services.AuthService
import com.melrazo.core.domain.services.AuthSocialService
import com.melrazo.core.domain.services.CandidatesService
import com.melrazo.core.domain.services.ManagersService

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.atomic.AtomicBoolean

class AuthRepoImpl(
  private val tokenManager: TokenManager,
  private val authService: AuthService,
  private val candidatesService: CandidatesService,
  private val managersService: ManagersService,
  private val authSocialService: AuthSocialService,
  private val appRepo: AppRepo,
  private val pushRepo: PushRepo,
  private val usersRepo: UsersRepo,
  private val companyRepo: CompanyRepo,
  private val resourcesRepo: ResourcesRepo,
  private val downloadUseCase: DownloadUseCase
) : AuthRepo {

  companion object {
    private const val USER_NOT_CANDIDATE_TYPE = "NOT_CANDIDATE"
    private const val USER_NOT_MANAGER_TYPE = "NOT_MANAGER"
  }

  /**
   * Holding the disposable lets a repeated logout cancel the request still running, and lets
   * destroy cancel it.
   */
  private var logoutDisposable: Disposable? = null
  private var logoutInSocialDisposable: Disposable? = null

  /**
   * BehaviorSubject replays its latest value, so a new observer gets the current state at once.
   */
  private val authorized: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
  private val authorizedInSocial: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

  /**
   * Keeps a second sign-out dialog from stacking when several unauthorized events arrive.
   */
  private val isSignOutAlertVisible = AtomicBoolean(false)

  init {
    saveAuthData(tokenManager.getAuthData())
  }

  override fun getEsiaRedirectUrl(): Single<String> {
    return authService.getAuthEsiaRedirectUrl()
  }

  override fun loginByEsia(uri: UriWrapper): Completable {
    // The URI is merged into the current auth data, and the server must confirm the user's role
    // for this app type before anything is stored.
    return Single.just(uri)
      .map(getAuthData()::updateByUri)
      .flatMap(::checkingRvrUser)
      .flatMapCompletable(::afterLogin)
  }

  override fun loginBySkillsnet(login: String, password: String): Completable {
    return authSocialService
      .login(login, password)
      .map(getAuthData()::updateByLoginSkillsnetResponse)
      .flatMapCompletable(::afterLogin)
  }

  override fun loginByEmailForEmployer(login: String, password: String): Completable {
    return authService
      .login(login, password)
      .map(getAuthData()::updateByLoginResponse)
      .flatMap(::checkingCompanyRegistrationByEmail)
      .flatMapCompletable(::afterLogin)
  }

  override fun observeAuthorized(): Observable<Boolean> = authorized

  override fun observeAuthorizedInSocial(): Observable<Boolean> = authorizedInSocial

  override fun isAuthorized(): Boolean {
    return getAuthData().isAccessTokenValid()
  }

  override fun isSocialAuthorized(): Boolean {
    return getAuthData().isSocialAccessTokenValid()
  }

  override fun onUnauthorized() {
    // Local state is cleared only after the user confirms the alert, and not at all if the alert
    // is skipped.
    showSignOutAlert(resourcesRepo) {
      setUnauthorized()
    }
  }

  override fun setUnauthorized() {
    val authData = getAuthData()
    // Push token removal reads the auth data before it is cleared, since saveAuthData(null) later
    // replaces it with an empty model.
    pushRepo.removeToken(authData)
    logout {
      saveAuthData(null)
      usersRepo.removeSelfLocalUser()
      companyRepo.removeSelfLocalCompany()
      pushRepo.saveTokenSentToPreferences(false)
    }
  }

  override fun setUnauthorizedInSocial() {
    val authData = getAuthData()
    pushRepo.removeToken(authData)
    logoutInSocial {
      // Only the social part is dropped, so the main tokens and the main authorized flag are kept.
      saveAuthData(authData.copyWithoutSocial())
      usersRepo.removeSelfLocalSocialUser()
    }
  }

  override fun getAuthData(): AuthModel {
    return tokenManager.getAuthData()
  }

  override fun destroy() {
    logoutDisposable?.dispose()
    logoutInSocialDisposable?.dispose()
  }

  private fun logout(onComplete: () -> Unit) {
    // A new call disposes the previous request, so only the latest logout's cleanup runs.
    logoutDisposable?.dispose()
    logoutDisposable = authService.logout()
      .subscribeOn(Schedulers.io())
      .onErrorComplete()
      .subscribe(onComplete)
  }

  private fun logoutInSocial(onComplete: () -> Unit) {
    logoutInSocialDisposable?.dispose()
    logoutInSocialDisposable = usersRepo.logout()
      .subscribeOn(Schedulers.io())
      .onErrorComplete()
      .subscribe(onComplete)
  }

  /**
   * Tokens are stored before the loads run, but the flags are emitted only after all loads
   * succeed, so if a load fails the tokens stay stored and observers see no change.
   */
  private fun afterLogin(authData: AuthModel): Completable {
    return Single.just(authData)
      .doOnSuccess(tokenManager::setAuthData)
      .flatMap(::loadUserInfo)
      .doOnSuccess(::saveAuthData)
      .ignoreElement()
  }

  private fun loadUserInfo(authData: AuthModel): Single<AuthModel> {
    // The steps run in order: user, then company, then download; a failure in the user or download
    // step fails the whole login.
    return usersRepo.loadSelfRemoteUser()
      .andThen(loadCompanyForEmployer())
      .andThen(downloadUseCase())
      .toSingleDefault(authData)
  }

  private fun saveAuthData(authData: AuthModel?) {
    // Null counts as logged out for both flags and is stored as an empty AuthModel, so the
    // setUnauthorized path sets both flags to false.
    authorized.onNext(authData?.isAccessTokenValid() ?: false)
    authorizedInSocial.onNext(authData?.isSocialAccessTokenValid() ?: false)
    val model = authData ?: AuthModel()
    tokenManager.setAuthData(model)
    pushRepo.validateCurrentToken(model)
  }

  private fun loadCompanyForEmployer(): Completable {
    return when (appRepo.getAppType()) {
      // A failed company load is turned into completion, so login still succeeds without a
      // company.
      AppType.EMPLOYER -> companyRepo.loadSelfRemoteCompany().onErrorComplete()
      else -> Completable.complete()
    }
  }

  private fun checkingRvrUser(authData: AuthModel): Single<AuthModel> {
    // This when has no else branch, so every AppType value needs a branch here for it to compile.
    return (when (appRepo.getAppType()) {
      AppType.CANDIDATE -> candidatesService.getUserRvrCandidate(authData.accessToken)
      AppType.EMPLOYER -> managersService.getUserRvrManager(authData.accessToken)
    })
      .map { authData }
      .onErrorResumeNext {
        // A ServerException whose type is NOT_CANDIDATE or NOT_MANAGER becomes
        // EsiaUserTypeNotCorrectException; every other error passes through unchanged.
        Single.error(when (it) {
          is ServerException -> {
            val type = it.response.type
            when (type) {
              USER_NOT_CANDIDATE_TYPE, USER_NOT_MANAGER_TYPE -> {
                EsiaUserTypeNotCorrectException()
              }
              else -> it
            }
          }
          else -> it
        })
      }
  }

  private fun checkingCompanyRegistrationByEmail(authData: AuthModel): Single<AuthModel> {
    return managersService.getUserRvrManager(authData.accessToken)
      .flatMap {
        // Comparing with true treats a null isReadOnly as false, so only an explicit read-only
        // manager is rejected.
        if (it.isReadOnly == true) Single.error(CompanyRegistrationException())
        else Single.just(authData)
      }
  }

  // Shows the alert only while authorized and only if it is not already visible
  private fun showSignOutAlert(repo: ResourcesRepo, onPositiveClick: () -> Unit) {
    // The authorization check runs first, so the flag is left untouched when already logged out;
    // compareAndSet then lets only one caller show the dialog.
    if (!isAuthorized() || !isSignOutAlertVisible.compareAndSet(false, true)) return
    repo.showAlert {
      title = repo.getString(R.string.dialog_sign_out_title)
      message = repo.getString(R.string.dialog_sign_out_message)
      positiveButtonText = repo.getString(R.string.understandable)
      this.onPositiveClick = onPositiveClick
      dialogLayout = R.layout.dialog_simple_rounded_alert
      cancelable = false
      // Resetting the flag on dismiss lets the alert appear again on a later unauthorized event.
      onDismiss = { isSignOutAlertVisible.set(false) }
    }
  }
}
