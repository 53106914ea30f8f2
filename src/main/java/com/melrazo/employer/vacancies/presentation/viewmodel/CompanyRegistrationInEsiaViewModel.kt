/*
 * Fetches the company's registration data in ESIA, saves a registration from it, and then
 * refreshes the user and company from the remote source. Each action posts its outcome to its own
 * SingleLiveEvent-backed LiveData. Each action keeps its Disposable, so repeating an action
 * cancels the previous run.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable

class CompanyRegistrationInEsiaViewModel(
    private val usersRepo: UsersRepo,
    private val companyRepo: CompanyRepo,
    app: Application
) : BaseViewModel(app) {

    private val _companyRegistration =
        SingleLiveEvent<ContentEvent<CompanyUnitsResponse>>()
    val companyRegistration: LiveData<ContentEvent<CompanyUnitsResponse>> = _companyRegistration

    private var companyRegistrationDisposable: Disposable? = null

    private val _companyRegistrationSaved = SingleLiveEvent<Event>()
    val companyRegistrationSaved: LiveData<Event> = _companyRegistrationSaved

    private var companyRegistrationSavedDisposable: Disposable? = null

    fun requestGetCompanyRegistrationInEsia() {
        companyRegistrationDisposable?.dispose()
        companyRegistrationDisposable = companyRepo
            .getCompanyRegistrationInEsia()
            .dispatchTo(_companyRegistration)
            .also { addDisposable(it) }
    }

    fun requestSaveCompanyRegistrationFromEsia(
        managerRole: ManagerRoleType,
        commonCompany: Boolean
    ) {
        companyRegistrationSavedDisposable?.dispose()
        companyRegistrationSavedDisposable = companyRepo
            .saveCompanyRegistrationFromEsia(managerRole, commonCompany)
            .flatMapCompletable {
                // loadSelfRemoteCompany() is called while the chain is built, but andThen
                // subscribes to what it returns only after this user reload completes.
                usersRepo.loadSelfRemoteUser()
            }.andThen(
                companyRepo.loadSelfRemoteCompany()
            ).dispatchTo(_companyRegistrationSaved)
            .also { addDisposable(it) }
    }
}
