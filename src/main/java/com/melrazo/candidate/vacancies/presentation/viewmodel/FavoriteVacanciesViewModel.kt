/*
 * Backs a favorites screen with three tabs. It keeps a paged list of saved vacancy searches, lets
 * the user save or delete an entry and reports each server result through one-shot events. The
 * list shown on screen is edited in place before each request, so the change appears without a
 * reload. Each save first cancels the previous save, and each delete cancels only a previous
 * delete of the same search, so only the newest result for an entry reaches its event.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.data.paging.FavoritesSearchesPagingSource
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AutoSearchRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.extension.dispose
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Job

class FavoriteVacanciesViewModel(
    private val autoSearchRepo: AutoSearchRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * Holds the save request in flight, so a new save can cancel it before starting.
     */
    private var createVacanciesFilterDisposable: Disposable? = null
    private var deleteVacanciesFilterDisposable: Disposable? = null
    private var deleteVacanciesFilterId: String? = null

    /**
     * Declared before the paging LiveData, so its null initializer runs first and cannot erase a
     * job recorded while that LiveData is built.
     */
    private var searchesPagingJob: Job? = null

    /**
     * Starts on the searches tab.
     */
    private val _selectedTab = MutableLiveData(FavoritesTabs.SEARCHES)
    val selectedTab: LiveData<FavoritesTabs> = _selectedTab

    private val _needToRefresh = SingleLiveEvent<Boolean>()
    val needToRefresh: LiveData<Boolean> = _needToRefresh

    /**
     * Is a var because onUnauthorized swaps in a fresh paged source. The getter below reads the
     * field on each access, so only later reads see the new instance.
     */
    private var _searchesPagingData: MutableLiveData<PagingData<VacancyAutoSearchFilterModel>> = createSearchesPagingData()
    val searchesPagingData: LiveData<PagingData<VacancyAutoSearchFilterModel>>
        get() = _searchesPagingData

    private val _createdVacanciesFilter = SingleLiveEvent<Event>()
    val createdVacanciesFilter: LiveData<Event> = _createdVacanciesFilter

    private val _deletedVacanciesFilter = SingleLiveEvent<Event>()
    val deletedVacanciesFilter: LiveData<Event> = _deletedVacanciesFilter

    /**
     * Uses postValue, so these tab setters can be called from any thread.
     */
    fun setSelectedSearchesTab() {
        _selectedTab.postValue(FavoritesTabs.SEARCHES)
    }

    fun setSelectedVacanciesTab() {
        _selectedTab.postValue(FavoritesTabs.VACANCIES)
    }

    fun setSelectedCompaniesTab() {
        _selectedTab.postValue(FavoritesTabs.COMPANIES)
    }


    /**
     * Deletion happens only after the user confirms in the alert.
     */
    fun clickFavoriteSearchDeleteButton(model: VacancyAutoSearchFilterModel) {
        showFavoriteSearchDeleteAlert(
            onPositiveClick = {
                requestDeleteFavoriteSearch(model)
            }
        )
    }

    fun clickFavoriteSearchSaveButton(model: VacancyAutoSearchFilterModel) {
        requestSaveFavoriteSearch(model)
    }

    /**
     * Rebuilding cancels the old collecting job and starts a new pager from the first page.
     */
    fun onUnauthorized() {
        _searchesPagingData = createSearchesPagingData()
    }

    fun showFavoriteSearchCompleteAlert(
        onPositiveClick: () -> Unit
    ) {
        resourcesRepo.showAlert {
            this.title = resourcesRepo.getString(R.string.dialog_favorite_search_complete_title)
            this.message = resourcesRepo.getString(R.string.dialog_favorite_search_complete_message)
            this.positiveButtonText = resourcesRepo.getString(com.melrazo.core.R.string.watch)
            // On confirm, runs the caller's action, then returns to the searches tab, hides the
            // keyboard and navigates back.
            this.onPositiveClick = {
                onPositiveClick()
                setSelectedSearchesTab()
                resourcesRepo.hideKeyboard()
                navigationManager.navigateBack()
            }
            this.negativeButtonText = resourcesRepo.getString(com.melrazo.core.R.string.understandable)
            this.dialogLayout = R.layout.dialog_favorite_search_complete
            // The dialog cannot be dismissed by tapping outside it, so the user must choose a
            // button.
            this.cancelable = false
        }
    }

    private fun requestSaveFavoriteSearch(model: VacancyAutoSearchFilterModel) {
        // An empty id marks a search that has not been stored yet, so there is no row to replace.
        // Only stored searches get the optimistic in-list update.
        if (model.id.isNotEmpty()) {
            updateFavoriteSearch(model)
        }
        createVacanciesFilterDisposable?.dispose()
        autoSearchRepo.saveVacanciesFilter(model).dispatchTo(_createdVacanciesFilter)
            .also(::addDisposable)
            .also { createVacanciesFilterDisposable = it }
    }

    /**
     * The row is removed from the list at once, before the server replies.
     */
    private fun requestDeleteFavoriteSearch(model: VacancyAutoSearchFilterModel) {
        removeFavoriteSearch(model.id)
        if (deleteVacanciesFilterId == model.id) deleteVacanciesFilterDisposable?.dispose()
        deleteVacanciesFilterId = model.id
        autoSearchRepo.deleteVacanciesFilter(model.id).dispatchTo(_deletedVacanciesFilter)
            .also(::addDisposable)
            .also { deleteVacanciesFilterDisposable = it }
    }

    private fun createSearchesPagingData(): MutableLiveData<PagingData<VacancyAutoSearchFilterModel>> {
        // Cancels the previous collector, so two pagers never post into the LiveData at once.
        searchesPagingJob?.dispose()
        return createPagingMutableLiveData(
            pager = { FavoritesSearchesPagingSource.getPager(autoSearchRepo) },
            job = { searchesPagingJob = it }
        )
    }

    private fun removeFavoriteSearch(id: String) {
        // Uses let rather than ?.let, so null is posted when no page data has been set yet.
        _searchesPagingData.value
            ?.filter { it.id != id }
            .let(_searchesPagingData::postValue)
    }

    private fun updateFavoriteSearch(model: VacancyAutoSearchFilterModel) {
        // Swaps in the model wherever the id matches. For example, with ids a and b and a model
        // with id b, the result is a followed by the new model.
        _searchesPagingData.value
            ?.map { if (it.id == model.id) model else it }
            .let(_searchesPagingData::postValue)
    }

    private fun showFavoriteSearchDeleteAlert(
        onPositiveClick: () -> Unit
    ) {
        resourcesRepo.showAlert {
            this.title = resourcesRepo.getString(R.string.dialog_favorite_search_delete_title)
            this.message =
                resourcesRepo.getString(R.string.dialog_favorite_search_delete_message)
            this.positiveButtonText = resourcesRepo.getString(com.melrazo.core.R.string.delete)
            // The confirm button runs only the caller's action. Unlike the completion alert, it
            // does not navigate.
            this.onPositiveClick = onPositiveClick
            this.negativeButtonText = resourcesRepo.getString(com.melrazo.core.R.string.cancel)
            this.dialogLayout = R.layout.dialog_favorite_search_delete
            this.cancelable = false
        }
    }

    enum class FavoritesTabs {
        SEARCHES, VACANCIES, COMPANIES
    }
}
