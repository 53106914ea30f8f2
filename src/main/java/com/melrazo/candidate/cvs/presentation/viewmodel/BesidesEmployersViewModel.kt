/*
 * Searches companies through the repository as the user types and hands the current selection back
 * to the previous screen. Search text enters a BehaviorSubject and is debounced and de-duplicated.
 * Each query that gets through replaces any pending repository request, and the results are posted
 * into companies wrapped in ContentEvent.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import android.app.Application

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.viewmodel.BaseViewModel

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class BesidesEmployersViewModel(
        var selectedItems: List<CompanyBlackListModel>,
        private val companyRepo: CompanyRepo,
        private val navigationManager: NavigationManager,
        app: Application
) : BaseViewModel(app) {

    private val _companies = MutableLiveData<ContentEvent<List<CompanyBlackListModel>>>()
    val companies: LiveData<ContentEvent<List<CompanyBlackListModel>>> = _companies

    /**
     * Seeded with an empty string, so a first search with empty text runs after the 500 ms
     * debounce even if the user never types.
     */
    private val searchSubject = BehaviorSubject.createDefault("")

    init {
        // Registered with addDisposable so the chain is disposed with the view model.
        // switchMapSingle drops a stale request: typing "ab" and then, more than 500 ms later,
        // "abc" discards the "ab" result.
        addDisposable(searchSubject
                .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                // Switch to new request when search text was changed
                .switchMapSingle { text -> getCompanies(text) }
                .dispatchTo(_companies))
    }

    fun onSearchTextChanged(text: String) {
        searchSubject.onNext(text)
    }

    fun clickReadyButton() {
        // Returns whatever list was last assigned to selectedItems; nothing in this class changes
        // it.
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, selectedItems)
    }

    @WorkerThread
    private fun getCompanies(text: String): Single<List<CompanyBlackListModel>> = companyRepo.searchForBlackList(text)

    companion object {

        // The key is built from the class's simple name, so the reader of the navigation result
        // must use this same constant.
        val NAVIGATION_RESULT_KEY = BesidesEmployersViewModel::class.simpleName.toString()
    }

}
