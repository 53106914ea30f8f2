/*
 * Backs a company screen: it loads one company, shows that company's vacancies as paged data
 * filtered by the selected tab, and toggles favorites for the company and its vacancies. A tab
 * change goes through an observer into a BehaviorSubject of filter params. The pager reads the
 * subject's current value on each load, and a refresh event tells the UI to reload. Vacancy clicks
 * patch the cached paging data before the repo call. The favorite, edit and details clicks do
 * nothing until requestGetCompany has delivered a company.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.paging.VacanciesPagingSource
import com.melrazo.core.domain.models.company.CompanyModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class CompanyViewModel(
    private val companyId: String,
    // Passed on to the company details screen to show or hide its edit button
    private val isEditButtonVisible: Boolean,
    authRepo: AuthRepo,
    private val companyRepo: CompanyRepo,
    private val vacanciesRepo: VacanciesRepo,
    private val favoritesRepo: FavoritesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * Fed in init from authRepo; distinctUntilChanged means a value is posted only when the
     * authorized state changes.
     */
    private val _authorized = MutableLiveData<Boolean>()
    val authorized: LiveData<Boolean> = _authorized

    /**
     * Each field holds the latest request of one kind, and each is disposed before a new one
     * starts (the vacancy favorite one only for the same vacancy), so a stale result of that kind
     * is not dispatched.
     */
    private var changeFavoriteCompanyDisposable: Disposable? = null
    private var changeFavoriteVacanciesDisposable: Disposable? = null
    private var changeFavoriteVacancy: VacancyLightModel? = null
    private var companyDisposable: Disposable? = null
    private var vacancyViewedDisposable: Disposable? = null

    private val _selectedTab = MutableLiveData(Tabs.ALL_VACANCIES)
    val selectedTab: LiveData<Tabs> = _selectedTab

    /**
     * ALL_VACANCIES maps to null, which listOfNotNull turns into an empty busyTypes list.
     * PROBATIONS_VACANCIES gives listOf(PROBATION). Every change rewrites the filter and requests
     * a vacancy refresh.
     */
    private val selectedTabObserver = Observer<Tabs> { tab ->
        val type = when (tab) {
            Tabs.ALL_VACANCIES -> null
            Tabs.PROBATIONS_VACANCIES -> BusyType.PROBATION
        }
        updateFilterParams { it.copy(busy = listOfNotNull(type)) }
    }

    /* COMPANY */

    private val _company = MutableLiveData<ContentEvent<CompanyModel>>()
    val company: LiveData<ContentEvent<CompanyModel>> = _company

    private val _changedFavoriteCompany = SingleLiveEvent<Event>()
    val changedFavoriteCompany: LiveData<Event> = _changedFavoriteCompany

    /* VACANCIES */

    private val filterParamsSubject: BehaviorSubject<VacancyFilterParams> =
        BehaviorSubject.createDefault(VacancyFilterParams(companyCode = companyId))

    /**
     * firstOrError on the BehaviorSubject yields its current value, so each load picks up the
     * latest filter params. The cast lets updateVacancyInVacanciesPagingData post patched pages
     * into the same LiveData.
     */
    private val _vacanciesPagingData: MutableLiveData<PagingData<VacancyLightModel>> =
        VacanciesPagingSource.getPager(
            getList = vacanciesRepo::getVacancies,
            filterParamsSingle = filterParamsSubject.firstOrError()
        ).flow.cachedIn(viewModelScope).asLiveData() as MutableLiveData<PagingData<VacancyLightModel>>

    val vacanciesPagingData: LiveData<PagingData<VacancyLightModel>> = _vacanciesPagingData

    /**
     * Posted after every filter change; the UI is expected to refresh the paging adapter, which
     * makes the pager read the new params.
     */
    private val _needToRefreshVacancies = SingleLiveEvent<Boolean>()
    val needToRefreshVacancies: LiveData<Boolean> = _needToRefreshVacancies

    private val _vacancyViewed = SingleLiveEvent<Event>()

    private val _changedFavoriteVacancies = SingleLiveEvent<Event>()
    val changedFavoriteVacancies: LiveData<Event> = _changedFavoriteVacancies

    /**
     * observeForever is used because a ViewModel has no lifecycle owner. The initial ALL_VACANCIES
     * value fires the observer at once, so the filter is set and a refresh is posted during
     * construction.
     */
    init {
        // AUTHORIZED
        authRepo.observeAuthorized()
            .distinctUntilChanged()
            .doOnNext(_authorized::postValue)
            .subscribeUntilCleared()

        // TABS
        _selectedTab.observeForever(selectedTabObserver)
    }

    /**
     * Removes the forever observer so it does not outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        _selectedTab.removeObserver(selectedTabObserver)
    }

    /**
     * The action is chosen by the stored flag, and the flipped copy is posted only on completion.
     * For example, inFavorite = true calls removeCompanyFromFavorite and then posts the company
     * with inFavorite = false.
     */
    fun clickFavoriteButton() {
        val company = _company.value?.data ?: return
        val newInFavorite = !company.inFavorite

        val action = if (company.inFavorite) {
            favoritesRepo.removeCompanyFromFavorite(companyId)
        } else {
            favoritesRepo.saveCompanyInFavorite(company)
        }

        changeFavoriteCompanyDisposable?.dispose()
        changeFavoriteCompanyDisposable = action
            .doOnComplete { _company.postValue(ContentEvent.Success(company.copy(inFavorite = newInFavorite))) }
            .dispatchTo(_changedFavoriteCompany)
            .also { addDisposable(it) }
    }

    /**
     * A null tab is ignored; postValue delivers the new tab to selectedTabObserver later on the
     * main thread.
     */
    fun setSelectedTab(tab: Tabs?) {
        if (tab == null) return
        _selectedTab.postValue(tab)
    }

    /**
     * The item is marked viewed in the list first, and the request gets the original item so an
     * already viewed vacancy skips the network call.
     */
    fun clickVacancyItem(vacancy: VacancyLightModel) {
        updateVacancyInVacanciesPagingData(vacancy.copy(isViewed = true))
        requestSetVacancyViewed(vacancy)
        val model = VacancyDetailUiModel(vacancy)
        navigationManager.navigateTo { vacancies.vacancyDetail(model) }
    }

    /**
     * The list shows the flipped state right away, but requestChangeFavorite receives the original
     * vacancy, so inFavorite = true leads to a remove.
     */
    fun clickVacancyFavoriteButton(vacancy: VacancyLightModel) {
        val newVacancy = vacancy.copy(inFavorite = !vacancy.inFavorite)
        updateVacancyInVacanciesPagingData(newVacancy)
        requestChangeFavorite(vacancy)
    }

    fun clickEditButton() {
        val companyModel = _company.value?.data ?: return
        navigationManager.navigateTo { misc.companyEdit(companyModel) }
    }

    fun clickDetailsButton() {
        val companyModel = _company.value?.data ?: return
        navigationManager.navigateTo { misc.companyDetailInfo(companyModel, isEditButtonVisible) }
    }

    /**
     * Disposing first keeps an older company response from overwriting a newer one.
     */
    fun requestGetCompany() {
        companyDisposable?.dispose()
        companyDisposable = companyRepo.getCompany(companyId).dispatchTo(_company).also { addDisposable(it) }
    }

    /**
     * The block receives the current params and its result becomes the new subject value before
     * the refresh is requested.
     */
    private fun updateFilterParams(block: (VacancyFilterParams) -> VacancyFilterParams) {
        filterParamsSubject.onNext(block(filterParams))
        needToRefreshVacancies()
    }

    /**
     * For an already viewed vacancy the action completes without a call, and onErrorComplete turns
     * a failed request into completion.
     */
    private fun requestSetVacancyViewed(vacancy: VacancyLightModel) {
        val action = if (vacancy.isViewed) Completable.complete()
        else vacanciesRepo.setVacancyViewed(vacancy.id).onErrorComplete()
        vacancyViewedDisposable?.dispose()
        vacancyViewedDisposable = action.dispatchTo(_vacancyViewed).also { addDisposable(it) }
    }

    private fun requestChangeFavorite(vacancy: VacancyLightModel) {
        val inFavorite = vacancy.inFavorite

        val action = if (inFavorite) {
            favoritesRepo.removeVacancyFromFavorite(vacancy.companyId, vacancy.id)
        } else {
            favoritesRepo.saveVacancyInFavorite(vacancy.companyId, vacancy.id)
        }

        if (changeFavoriteVacancy?.id == vacancy.id) changeFavoriteVacanciesDisposable?.dispose()
        changeFavoriteVacancy = vacancy
        changeFavoriteVacanciesDisposable = action.dispatchTo(_changedFavoriteVacancies).also { addDisposable(it) }
    }

    private fun needToRefreshVacancies() {
        _needToRefreshVacancies.postValue(true)
    }

    /**
     * Items are replaced by matching id; if no paging data has arrived yet, null is posted.
     */
    private fun updateVacancyInVacanciesPagingData(vacancy: VacancyLightModel) {
        _vacanciesPagingData.postValue(_vacanciesPagingData.value?.map { item ->
            if (item.id == vacancy.id) vacancy else item
        })
    }

    /**
     * Falls back to default params, which carry no companyId, when the subject holds no value.
     */
    val filterParams: VacancyFilterParams
        get() = filterParamsSubject.value ?: VacancyFilterParams()

    /**
     * titleResId supplies each tab's label.
     */
    enum class Tabs(@StringRes val titleResId: Int) {
        ALL_VACANCIES(R.string.fragment_company_tabs_vacancies_title),
        PROBATIONS_VACANCIES(R.string.fragment_company_tabs_probations_title)
    }
}
