/*
 * Loads the signed-in user's local company when created and publishes it through company, then
 * lets the screen switch two company flags and change a manager's role. The flag switches take the
 * company id from the last delivered company value, so they depend on that load having produced
 * data. Each kind of request keeps its own Disposable, and a new request disposes the previous one
 * of the same kind, so only the latest one is tracked. Every subscription is also registered with
 * the base class through addDisposable.
 */
package com.melrazo.employer.companies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.company.CompanyParams
import com.melrazo.core.domain.models.company.ManagerRelationModel
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable

class CompanyManagersViewModel(
        private val companyRepo: CompanyRepo,
        app: Application
) : BaseViewModel(app) {

    private val _company = MutableLiveData<ContentEvent<CompanyModel>>()
    val company: LiveData<ContentEvent<CompanyModel>> = _company

    private val _updatedCompany = MutableLiveData<Event>()
    val updatedCompany: LiveData<Event> = _updatedCompany

    private val _updatedManagerRole = MutableLiveData<Event>()
    val updatedManagerRole: LiveData<Event> = _updatedManagerRole

    private var companyDisposable: Disposable? = null
    private var updateCompanyDisposable: Disposable? = null
    private var updateManagerRoleDisposable: Disposable? = null

    init {
        processGetCompany()
    }

    fun onJoinManagerEnabledButtonClick(checked: Boolean) {
        // If no company has been delivered yet, because the value or its data is null, the click
        // is ignored and no request is sent.
        _company.value?.data?.let {
            // Both flag switches share updateCompanyDisposable, so switching one flag cancels an
            // unfinished update of the other.
            updateCompanyDisposable?.dispose()
            // Only the id and the changed flag are set in CompanyParams. ignoreElement drops the
            // returned model, so observers of updatedCompany receive only an Event.
            companyRepo.updateCompany(CompanyParams(it.id, joinManagerEnabled = checked))
                    .ignoreElement()
                    .dispatchTo(_updatedCompany)
                    .addToUpdateCompanyDisposable()
        }
    }

    fun onVacanciesRestrictionsForManagersButtonClick(checked: Boolean) {
        _company.value?.data?.let {
            updateCompanyDisposable?.dispose()
            companyRepo.updateCompany(CompanyParams(
                    it.id, vacanciesRestrictionForManagers = checked))
                    .ignoreElement()
                    .dispatchTo(_updatedCompany)
                    .addToUpdateCompanyDisposable()
        }
    }

    fun onManagerRelationChanged(managerRelation: ManagerRelationModel) {
        // Cancels any role change still running, so only the most recent one reaches
        // updatedManagerRole.
        updateManagerRoleDisposable?.dispose()
        companyRepo.updateManagerRole(managerRelation.id, managerRelation.role)
                .dispatchTo(_updatedManagerRole)
                .addToUpdateManagerRoleDisposable()
    }

    private fun processGetCompany() {
        companyDisposable?.dispose()
        // A stored value without a company is turned into an IllegalArgumentException error in the
        // stream instead of a null model.
        companyDisposable = companyRepo.observeSelfLocalCompany()
                .map { it.company ?: throw IllegalArgumentException("company can't be null") }
                .dispatchTo(_company)
        // The non-null assertion holds because companyDisposable was assigned on the line above.
        addDisposable(companyDisposable!!)
    }

    /**
     * Keeps the subscription both for cleanup by the base class and so the next flag switch can
     * dispose it.
     */
    private fun Disposable.addToUpdateCompanyDisposable() {
        addDisposable(this)
        updateCompanyDisposable = this
    }

    private fun Disposable.addToUpdateManagerRoleDisposable() {
        addDisposable(this)
        updateManagerRoleDisposable = this
    }
}
