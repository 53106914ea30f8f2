/*
 * Checks a company test the user has built and, when every question passes, saves it through the
 * repository and reports completion via savedCompanyTest.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.repo.CompanyTestsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.employer.vacancies.R

import io.reactivex.disposables.Disposable

class CreateCompanyTestViewModel(
    private val companyTestsRepo: CompanyTestsRepo,
    private val resourcesRepo: ResourcesRepo,
    app: Application
) : BaseViewModel(app) {

    private val _savedCompanyTest = MutableLiveData<Event>()
    val savedCompanyTest: LiveData<Event> = _savedCompanyTest

    //Disposables
    private var saveCompanyTestDisposable: Disposable? = null

    //Screen functions
    fun requestSaveCompanyTest(model: CompanyTestModel) {
        // Stops at the first question that has no answer marked right, unless that question takes
        // its own answer; the alert shows a 1-based number, so the third question reports 3.
        model.questions.forEachIndexed { index, questionModel ->
            val answersRightsCount = questionModel.answers.count { !it.right }
            // Equality means no answer is right; an empty answer list also gives 0 == 0 and is
            // rejected.
            if (!questionModel.useOwnAnswer && answersRightsCount == questionModel.answers.size) {
                showAnswerRightAlert(index + 1)
                // Returns from the whole function, so nothing is saved while any question fails.
                return
            }
        }
        // Cancels a pending save so that only the last request posts into savedCompanyTest.
        saveCompanyTestDisposable?.dispose()
        val saveCompanyTestObservable = companyTestsRepo.createCompanyTest(model)
        val disposable = saveCompanyTestObservable.dispatchTo(_savedCompanyTest)
        addDisposable(disposable)
        saveCompanyTestDisposable = disposable
    }

    private fun showAnswerRightAlert(questionNumber: Int) {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_create_company_test_answer_right_title)
            message = resourcesRepo.getString(
                R.string.fragment_create_company_test_answer_right_message, questionNumber
            )
            positiveButtonText = resourcesRepo.getString(com.melrazo.core.R.string.understandable)
            dialogLayout = com.melrazo.core.R.layout.dialog_simple_rounded_alert
        }
    }

}
