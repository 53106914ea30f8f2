/*
 * Drives a screen that lists company tests in active and archived tabs and returns the chosen test
 * to the previous screen. The selected tab decides what gets loaded: a forever observer on it
 * fetches the matching list, and regained connectivity refetches that same tab. Option, delete and
 * restore flows reach the view as one-shot actions and events. The chosen test travels back
 * through the navigation manager under COMPANY_TEST_RESULT_KEY.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.melrazo.core.data.network.enums.CompanyTestStatus
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.CompanyTestsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.employer.vacancies.R

import io.reactivex.disposables.Disposable

class CompanyTestsViewModel(
    networkProvider: NetworkProvider,
    private val companyTestsRepo: CompanyTestsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * One-shot commands for the view, such as bottom sheets and the connectivity notice, posted
     * from any thread.
     */
    private val _actions = SingleLiveEvent<CompanyTestsAction>()
    val actions: LiveData<CompanyTestsAction> = _actions

    /**
     * Starts at ACTIVE, so the forever observer added in init receives it at once and the active
     * list loads without any call from the view.
     */
    private val _selectedTab = MutableLiveData<Tabs>(Tabs.ACTIVE)
    val selectedTab: LiveData<Tabs> = _selectedTab

    /**
     * Maps the tab to the archived flag of the list request: ACTIVE loads with false, ARCHIVE with
     * true.
     */
    private val selectedTabObserver = Observer<Tabs> { tab ->
        when (tab) {
            Tabs.ACTIVE -> requestGetCompanyTests(false)
            Tabs.ARCHIVE -> requestGetCompanyTests(true)
        }
    }

    private val _companyTests = MutableLiveData<ContentEvent<List<CompanyTestModel>>>()
    val companyTests: LiveData<ContentEvent<List<CompanyTestModel>>> = _companyTests

    private val _deletedCompanyTest = SingleLiveEvent<Event>()
    val deletedCompanyTest: LiveData<Event> = _deletedCompanyTest

    private val _restoredCompanyTest = SingleLiveEvent<Event>()
    val restoredCompanyTest: LiveData<Event> = _restoredCompanyTest

    //Disposables
    private var companyTestsDisposable: Disposable? = null
    /**
     * Each request kind keeps its last subscription so that a new call can dispose the old one
     * before it starts.
     */
    private var deleteCompanyTestDisposable: Disposable? = null
    private var restoreCompanyTestDisposable: Disposable? = null

    init {
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        _selectedTab.observeForever(selectedTabObserver)
        networkProvider.observeInternetAvailable()
            .doOnNext { _actions.postValue(CompanyTestsAction.ShowInternetUnavailable(it)) }
            .subscribeUntilCleared({
                // Only a true emission triggers a reload, and it reloads the tab now selected; a
                // null tab is not ARCHIVE and loads active tests.
                if (it) requestGetCompanyTests(_selectedTab.value == Tabs.ARCHIVE)
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer so tab changes no longer start requests once the view
        // model is cleared.
        _selectedTab.removeObserver(selectedTabObserver)
    }

    //Screen functions
    fun setSelectedTab(tab: Tabs?) {
        // A null tab is ignored rather than posted.
        tab ?: return
        // postValue delivers on the main thread later, which fires the observer and loads the
        // list.
        _selectedTab.postValue(tab)
    }

    fun refreshSelectedTab() {
        // Re-posting the same tab still notifies observers, because LiveData does not skip equal
        // values, so this reloads the current list.
        val tab = _selectedTab.value ?: return
        setSelectedTab(tab)
    }

    fun clickCompanyTestItem(model: CompanyTestModel?) {
        // A null model has a null status, so it is not REJECTED and falls through to navigating
        // back with an empty Optional.
        if (model?.status == CompanyTestStatus.REJECTED) {
            showChoiceNotPossibleAlert()
        } else {
            val result = Optional(model)
            navigationManager.navigateBackWithResult(COMPANY_TEST_RESULT_KEY, result)
        }
    }

    fun clickCompanyTestOptionsButton(companyTest: CompanyTestModel) {
        // The sheet carries callbacks: editing opens the create screen with the model, and
        // deleting first asks for confirmation through a second action.
        _actions.postValue(
            CompanyTestsAction.ShowOptionsBottomSheet(companyTest = companyTest,
                onEditButtonClick = { model ->
                    navigationManager.navigateTo { vacancies.createCompanyTest(model) }
                },
                onDeleteButtonClick = {
                    _actions.postValue(CompanyTestsAction.ShowConfirmDeleteCompanyTestBottomSheet(
                        it))
                })
        )
    }

    fun clickCreateCompanyTestButton() {
        navigationManager.navigateTo { vacancies.createCompanyTest() }
    }

    fun requestDeleteCompanyTest(model: CompanyTestModel) {
        // Disposing the previous delete means only the latest delete reports into
        // deletedCompanyTest.
        deleteCompanyTestDisposable?.dispose()
        val disposable = companyTestsRepo.deleteCompanyTest(model).dispatchTo(_deletedCompanyTest)
        addDisposable(disposable)
        deleteCompanyTestDisposable = disposable
    }

    fun requestRestoreCompanyTest(model: CompanyTestModel) {
        restoreCompanyTestDisposable?.dispose()
        val disposable = companyTestsRepo.restoreCompanyTest(model).dispatchTo(_restoredCompanyTest)
        addDisposable(disposable)
        restoreCompanyTestDisposable = disposable
    }

    fun onBackPressedFragment(model: CompanyTestModel?) {
        // Only an empty result is sent; a non-null model sends nothing here.
        if (model == null) {
            navigationManager.sendResult(COMPANY_TEST_RESULT_KEY, Optional(null))
        }
    }

    //Private functions
    private fun requestGetCompanyTests(archived: Boolean) {
        // Switching tabs quickly cancels the earlier load, so only the latest request posts into
        // companyTests.
        companyTestsDisposable?.dispose()
        val disposable = companyTestsRepo.getCompanyTests(archived).dispatchTo(_companyTests)
        addDisposable(disposable)
        companyTestsDisposable = disposable
    }

    private fun showChoiceNotPossibleAlert() {
        // Shown instead of returning a REJECTED test; the texts come from this module's strings,
        // and the button text and layout come from the core module.
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_company_tests_choice_not_possible_title)
            message = resourcesRepo.getString(R.string.fragment_company_tests_choice_not_possible_message)
            positiveButtonText = resourcesRepo.getString(com.melrazo.core.R.string.understandable)
            dialogLayout = com.melrazo.core.R.layout.dialog_simple_rounded_alert
        }
    }

    //COMPANION
    companion object {
        const val COMPANY_TEST_RESULT_KEY = "company_test_result"
    }

    //INNER
    enum class Tabs { ACTIVE, ARCHIVE }

}
