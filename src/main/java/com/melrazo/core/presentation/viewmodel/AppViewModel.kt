/*
 * Mirrors the signed-in state, the social sign-in state and the local self user from repository
 * streams into LiveData, and passes back navigation and app type changes on to the repositories.
 * Construction first subscribes to the repository streams. For the employer app type it then
 * starts a remote company load, and finally marks the session unauthorized when an employer's user
 * record has no company. Every subscription goes through the base class helpers, so each one ends
 * when the view model is cleared.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.company.CommonCompanyModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.disposables.Disposable

import timber.log.Timber

class AppViewModel(
    private val appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val usersRepo: UsersRepo,
    private val companyRepo: CompanyRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application,
) : BaseViewModel(app) {

	private val _authorized = MutableLiveData<Boolean>()
	val authorized : LiveData<Boolean> = _authorized

	private val _authorizedInSocial = MutableLiveData<Boolean>()
	val authorizedInSocial : LiveData<Boolean> = _authorizedInSocial

	private val _selfLocalUser = MutableLiveData<CommonUserModel>()
	val selfLocalUser : LiveData<CommonUserModel> = _selfLocalUser

	private val _selfCompany = MutableLiveData<CommonCompanyModel>()

	/**
	 * Each is kept so that a second run of the same work disposes the earlier subscription first;
	 * the base class composite also holds each one.
	 */
	private var loadSelfRemoteCompanyDisposable : Disposable? = null
	private var setUnAuthorizedDisposable : Disposable? = null

	init {
		// distinctUntilChanged stops a repeated true or false from being posted again, so
		// observers fire only on a real change.
		authRepo.observeAuthorized()
			.distinctUntilChanged()
			.doOnNext {
				_authorized.postValue(it)
			}
			.subscribeUntilCleared()

		authRepo.observeAuthorizedInSocial()
			.distinctUntilChanged()
			.doOnNext {
				_authorizedInSocial.postValue(it)
			}
			.subscribeUntilCleared()

		usersRepo.observeSelfLocalUser()
			.doOnNext {
				_selfLocalUser.postValue(it)
			}
			.subscribeUntilCleared()

		companyRepo.observeSelfLocalCompany()
			.doOnNext {
				_selfCompany.postValue(it)
			}
			.subscribeUntilCleared()

		// Both calls only start asynchronous work, so the registration check does not wait for the
		// remote company load to finish.
		updateSelfCompanyForEmployer()
		setUnAuthorizedIfCompanyNotRegistered()
	}

	fun navigateBack() {
		resourcesRepo.hideKeyboard()
		navigationManager.navigateBack()
	}

	fun changeAppTypeToCandidate(){
		appRepo.setAppType(AppType.CANDIDATE)
	}

	fun changeAppTypeToEmployer() {
		appRepo.setAppType(AppType.EMPLOYER)
	}

	fun getAppType() = appRepo.getAppType()

	fun getAuthorizationAccessToken() = authRepo.getAuthData()?.accessToken

	fun isAuthorized() = authRepo.isAuthorized()

	fun isAuthorizedInSocial() = authRepo.isSocialAuthorized()

	fun onUnauthorized(){
		authRepo.onUnauthorized()
	}

	fun setUnauthorizedInSocial(){
		authRepo.setUnauthorizedInSocial()
	}

	private fun setUnAuthorizedIfCompanyNotRegistered(){
		setUnAuthorizedDisposable?.dispose()

		setUnAuthorizedDisposable = usersRepo.getSelfLocalUser()
			.subscribeUntilCleared({
				// For example, with the employer app type and userRvr.relationCompanyId null this
				// gives false and the session is marked unauthorized; with the candidate type the
				// session is never marked.
				if (!isRegisteredCompanyForEmployer(it)) {
					authRepo.setUnauthorized()
				}
			})
	}

	private fun updateSelfCompanyForEmployer(){
		// The app type is read only once, because this method runs only from init, so a later app
		// type change does not reload the company.
		if (getAppType() != AppType.EMPLOYER) {
			return
		}

		loadSelfRemoteCompanyDisposable?.dispose()

		loadSelfRemoteCompanyDisposable = companyRepo.loadSelfRemoteCompany()
			.subscribeUntilCleared(
				onError = {
					Timber.d(it)
				}
			)
	}

	// An employer whose user record has no related company is not registered yet.
	private fun isRegisteredCompanyForEmployer(users: CommonUserModel) : Boolean {
		val userRvr = users.userRvr
		// A null userRvr counts as registered, and so does any non-employer app type.
		if (getAppType() == AppType.EMPLOYER && userRvr != null) {
			return userRvr.relationCompanyId != null
		}
		return true
	}

}
