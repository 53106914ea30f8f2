/*
 * Sends a candidate's company test answers and reports the outcome through a one-shot event
 * holding a Boolean.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.melrazo.core.domain.models.company_tests.PassCompanyTestModel
import com.melrazo.core.domain.repo.CompanyTestsRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable

class RespondCompanyTestViewModel(
    private val companyTestsRepo: CompanyTestsRepo,
    app: Application
) : BaseViewModel(app) {

    /**
     * Holds the pending send, so a repeated tap can cancel it.
     */
    private var passDisposable: Disposable? = null

    private val _passCompanyTest = SingleLiveEvent<ContentEvent<Boolean>>()
    /**
     * The event is single-shot, so an observer that re-subscribes does not receive the same result
     * twice.
     */
    val passCompanyTest: LiveData<ContentEvent<Boolean>> = _passCompanyTest


    fun clickSendButton(model: PassCompanyTestModel) {
        // Disposing the earlier request first means only the latest send's result is delivered,
        // even after rapid repeated taps.
        passDisposable?.dispose()
        companyTestsRepo.passCompanyTest(model).dispatchTo(_passCompanyTest)
            .also(::addDisposable)
            .also { passDisposable = it }
    }
}
