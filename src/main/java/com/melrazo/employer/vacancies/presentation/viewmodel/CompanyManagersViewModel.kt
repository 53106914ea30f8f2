/*
 * Exposes the employer's own company, read from local storage, and sends changes to two
 * company-wide manager settings and to one manager's role. Construction starts the company
 * subscription. The toggle handlers take the company id from the latest value in company. Each
 * setting and each manager's role keeps its latest request's Disposable, so a newer request for
 * the same one cancels the older one.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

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

    private var companyDisposable: Disposable? = null

    private val _updatedCompany = MutableLiveData<Event>()
    val updatedCompany: LiveData<Event> = _updatedCompany

    private var updateCompanyDisposable: Disposable? = null

    private var updateRestrictionsDisposable: Disposable? = null

    private val _updatedManagerRole = MutableLiveData<Event>()
    val updatedManagerRole: LiveData<Event> = _updatedManagerRole

    private var updateManagerRoleDisposable: Disposable? = null

    private val managerRoleDisposables = HashMap<Any?, Disposable>()

    init {
        processGetCompany()
    }

    fun onJoinManagerEnabledButtonClick(checked: Boolean) {
        // If no company event has arrived yet, or the event carries no data, the click is dropped
        // and no request is made.
        val company = _company.value?.data ?: return
        val params = CompanyParams(
            id = company.id,
            joinManagerEnabled = checked
        )

        // Each toggle has its own slot, so only a pending update of the same setting is cancelled.
        updateCompanyDisposable?.dispose()
        updateCompanyDisposable = companyRepo.updateCompany(params)
            .ignoreElement()
            .dispatchTo(_updatedCompany)
            .also { addDisposable(it) }
    }

    fun onVacanciesRestrictionsForManagersButtonClick(checked: Boolean) {
        val company = _company.value?.data ?: return
        val params = CompanyParams(
            id = company.id,
            vacanciesRestrictionForManagers = checked
        )

        updateRestrictionsDisposable?.dispose()
        updateRestrictionsDisposable = companyRepo.updateCompany(params)
            .ignoreElement()
            .dispatchTo(_updatedCompany)
            .also { addDisposable(it) }
    }

    fun onManagerRelationChanged(managerRelation: ManagerRelationModel) {
        // Only the relation's id and role are sent, and the outcome goes to its own LiveData,
        // apart from company updates.
        managerRoleDisposables.remove(managerRelation.id)?.dispose()
        updateManagerRoleDisposable = companyRepo.updateManagerRole(
            managerRelation.id,
            managerRelation.role
        ).dispatchTo(_updatedManagerRole)
            .also {
                addDisposable(it)
                managerRoleDisposables[managerRelation.id] = it
            }
    }

    private fun processGetCompany() {
        companyDisposable?.dispose()
        companyDisposable = companyRepo.observeSelfLocalCompany()
            .map {
                // A null company becomes an error, which ends the stream, so company receives
                // nothing after that point.
                it.company ?: throw IllegalArgumentException("company can't be null")
            }
            .dispatchTo(_company)
            .also { addDisposable(it) }
    }
}
