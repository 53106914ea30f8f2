/*
 * Turns negotiation filter state into paged list data for the UI. Filter params live in a
 * BehaviorSubject. Each change, or a change in auth state, passes through combineLatest, a 500 ms
 * debounce and a dedupe. switchMap then starts a fresh pager for the current params, or emits
 * empty data when signed out. The result is cached in viewModelScope and posted to LiveData. The
 * same subject drives selectedType and vacancy re-posts, and UI callbacks either rewrite the
 * subject through update or navigate.
 */
package com.melrazo.messages.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import com.melrazo.core.data.usecase.GetVacanciesUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.messages.data.paging.NegotiationsPagingSource
import com.melrazo.messages.domain.models.negotiations.NegotiationModel
import com.melrazo.messages.domain.models.negotiations.NegotiationsFilterParams
import com.melrazo.messages.domain.repo.NegotiationsRepo
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class NegotiationsViewModel(
    authRepo: AuthRepo,
    private val negotiationsRepo: NegotiationsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    getVacanciesUseCase: GetVacanciesUseCase,
) : BaseViewModel() {

    /**
     * The subject is read on every access, so this always returns the latest params, including
     * updates not yet debounced.
     */
    private val params: NegotiationsFilterParams?
        get() = paramsSubject.value

    /**
     * The seeded default lets combineLatest emit as soon as auth emits, without waiting for a
     * filter change.
     */
    private val paramsSubject = BehaviorSubject.createDefault(NegotiationsFilterParams())

    /**
     * For example, typing "ab" then "abc" within 500 ms builds only one pager, for "abc".
     * switchMap drops the previous pager whenever a new pair arrives.
     */
    private val pagingDataObservable: Observable<PagingData<NegotiationModel>> =
        Observable.combineLatest(paramsSubject, authRepo.observeAuthorized()) { params: NegotiationsFilterParams, isAuthorized: Boolean ->
            params to isAuthorized
        }
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { (params, isAuthorized) ->
                // Unauthorized users get an empty list instead of a pager
                if (isAuthorized) {
                    // The paging source supplies page and perPage, and these are merged into the
                    // params captured for this emission.
                    NegotiationsPagingSource.getPagerObservable { page, perPage ->
                        negotiationsRepo.getList(
                            params.withPaging(page, perPage)
                        )
                    }
                } else {
                    Observable.just(PagingData.empty())
                }
            }
            .cachedIn(viewModelScope)
    private val _pagingData = MutableLiveData<PagingData<NegotiationModel>>()
    val pagingData: LiveData<PagingData<NegotiationModel>> = _pagingData
    /**
     * This is seeded from the default params before any filter change arrives.
     */
    private val _selectedType = MutableLiveData(params?.active ?: false)
    val selectedType: LiveData<Boolean> = _selectedType
    private val _vacancies = MutableLiveData<List<VacancyModel>>(emptyList())
    val vacancies: LiveData<List<VacancyModel>> = _vacancies
    /**
     * Returns null when there is no vacancy filter or the list has no matching id.
     */
    fun getSelectedVacancy(): VacancyModel? {
        return vacancies.value?.firstOrNull { it.id == params?.vacancyId }
    }

    /**
     * Each chain is disposed when the ViewModel is cleared.
     */
    init {
        pagingDataObservable
            .doOnNext(_pagingData::postValue)
            .subscribeUntilCleared()

        paramsSubject
            .distinctUntilChanged()
            .doOnNext { _selectedType.postValue(it.active) }
            // Re-post the vacancy list so observers pick up the new selection
            .doOnNext { _vacancies.postValue(_vacancies.value.orEmpty()) }
            .subscribeUntilCleared()

        // The loaded vacancies replace the initially empty list.
        getVacanciesUseCase()
            .doOnNext(_vacancies::postValue)
            .subscribeUntilCleared()
    }

    fun clickItem(model: NegotiationModel) {
        return
    }
    fun clickEnterResultsButton(model: NegotiationModel) {
        navigationManager.navigateTo { messages.negotiationCreate(model.id) }
    }

    fun clickHistoryButton(model: NegotiationModel) {
        resourcesRepo.showAlert {
            title = "В разработке"
        }
    }

    /**
     * The list reloads only after the 500 ms debounce settles.
     */
    fun onSearchTextChanged(text: CharSequence?) {
        paramsSubject.update { it!!.copy(candidateFio = text.toTrimmedString()) }
    }

    fun clickFilterButton() {
        navigationManager.navigateTo { messages.negotiationsFilter() }
    }

    fun clickFilterResetButton() {
        // This replaces every field, so the search text and vacancy are cleared too.
        paramsSubject.update { NegotiationsFilterParams() }
    }

    fun setFilterActive(active: Boolean) {
        paramsSubject.update { it!!.copy(active = active) }
    }

    /**
     * A null model removes the vacancy filter.
     */
    fun setVacancyItem(model: VacancyModel?) {
        paramsSubject.update { it!!.copy(vacancyId = model?.id) }
    }

    /**
     * Filter edits are already applied as they happen, so this step only closes the screen.
     */
    fun clickFilterDoneButton() {
        navigationManager.navigateBack()
    }
}
