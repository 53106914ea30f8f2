/*
 * Shows the available client tests and returns the user's selection to the previous screen. The
 * test list is requested once at creation and dispatched into LiveData wrapped in ContentEvent.
 * selectedItems is a public var that the screen can replace, and whatever it holds when Ready is
 * clicked is sent back.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.BaseViewModel

class ResumeTestResultsViewModel(
    var selectedItems: List<ClientTestModel>,
    cvsRepo: CvsRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    companion object {
        /**
         * Derived from the class's simple name, so the screen reading the result must look it up
         * under this same key.
         */
        val NAVIGATION_RESULT_KEY = ResumeTestResultsViewModel::class.simpleName.toString()
    }

    private val _tests = MutableLiveData<ContentEvent<List<ClientTestModel>>>()
    val tests: LiveData<ContentEvent<List<ClientTestModel>>> = _tests

    init {
        addDisposable(
            cvsRepo.getClientTests()
                .dispatchTo(_tests)
        )
    }


    /**
     * The result is the list held at the moment of the click, not the list given to the
     * constructor.
     */
    fun clickReadyButton() {
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, selectedItems)
    }
}
