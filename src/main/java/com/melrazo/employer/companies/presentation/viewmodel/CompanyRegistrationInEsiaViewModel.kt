/*
 * Drives the screen that shows company registration data taken from ESIA and saves it. When
 * created it fetches that data once and sends it through a SingleLiveEvent. Saving runs as one
 * chain: save, reload the user, reload the company, go back, then signal. processThrowable turns
 * two known server error messages into alert dialogs.
 */
package com.melrazo.employer.companies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.core.R as CoreR
import com.melrazo.employer.companies.R

import io.reactivex.disposables.Disposable

class CompanyRegistrationInEsiaViewModel(
        private val authRepo: AuthRepo,
        private val usersRepo: UsersRepo,
        private val companyRepo: CompanyRepo,
        private val resourcesRepo: ResourcesRepo,
        private val navigationManager: NavigationManager,
        app: Application
) : BaseViewModel(app) {

    private val _companyRegistration = SingleLiveEvent<ContentEvent<CompanyUnitsResponse>>()
    val companyRegistration: LiveData<ContentEvent<CompanyUnitsResponse>> = _companyRegistration

    private val _companyRegistrationSaved = SingleLiveEvent<Event>()
    val companyRegistrationSaved: LiveData<Event> = _companyRegistrationSaved

    private var companyRegistrationSavedDisposable: Disposable? = null

    init {
        addDisposable(companyRepo.getCompanyRegistrationInEsia()
                .dispatchTo(_companyRegistration))
    }

    fun clickNavigationBackButton() {
        // The back button clears authorization instead of navigating back.
        authRepo.setUnauthorized()
    }

    fun requestSaveCompanyRegistrationFromEsia(managerRole: ManagerRoleType, commonCompany: Boolean) {
        // Pressing save again disposes the earlier chain before starting a new one.
        companyRegistrationSavedDisposable?.dispose()
        // The user and company are reloaded only after the save succeeds, and navigateBack runs
        // only when all three steps complete. A failure at any step skips navigation and goes to
        // dispatchTo.
        companyRegistrationSavedDisposable = companyRepo
                .saveCompanyRegistrationFromEsia(managerRole, commonCompany)
                .flatMapCompletable { usersRepo.loadSelfRemoteUser() }
                .andThen(companyRepo.loadSelfRemoteCompany())
                .doOnComplete { navigationManager.navigateBack() }
                .dispatchTo(_companyRegistrationSaved)
        addDisposable(companyRegistrationSavedDisposable!!)
    }

    /**
     * Returns true only for a ServerException whose message exactly matches one of the two
     * constants, after showing the alert. Any other throwable returns false and no alert is shown.
     */
    fun processThrowable(throwable: Throwable): Boolean {
        (throwable as? ServerException)?.let {
            // Matching is on the exact message text, so any other wording from the server falls to
            // else.
            when (it.message) {
                NO_KPP_ERROR_MESSAGE -> R.string.fragment_company_registration_in_esia_no_kpp_error
                NO_INN_ERROR_MESSAGE -> R.string.fragment_company_registration_in_esia_no_inn_error
                else -> null
            }?.let { messageResId ->
                showAlert(messageResId)
                return true
            }
        }
        return false
    }

    private fun showAlert(messageResId: Int) {
        // Builds an alert with the localized message and a single OK button.
        resourcesRepo.showAlert {
            message = resourcesRepo.getString(messageResId)
            positiveButtonText = resourcesRepo.getString(CoreR.string.okay)
        }
    }

    companion object {
        private const val NO_INN_ERROR_MESSAGE = "No INN in company data from ESIA"
        private const val NO_KPP_ERROR_MESSAGE = "No KPP in company data from ESIA"
    }
}
