/*
 * Backs the candidate's vacancy list, the favorites tab, and the filter and map screens, which all
 * share one filter state. Every filter change goes through updateFilterParams. It pushes the new
 * params into filterParamsSubject at once and signals a list refresh. The filter and map screens
 * subscribe to that subject directly to reload totals or map vacancies, while a debounced copy
 * feeds the filterParams LiveData. Search text and authorization arrive as Rx streams started in
 * init and are mirrored into LiveData. Item clicks first patch the loaded paging data, then send
 * the server request, so the list changes before the reply.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.data.paging.FavoritesVacanciesPagingSource
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.data.network.enums.ShowType
import com.melrazo.core.data.paging.VacanciesPagingSource
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.vacancy.VacanciesLightModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.extension.addOrReplace
import com.melrazo.core.extension.remove
import com.melrazo.core.extension.showBenefitTypeMultiSelectDialog
import com.melrazo.core.extension.showDriveLicenseDialog
import com.melrazo.core.extension.showLanguageDialog
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.applyMap
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.extension.dispose
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.toStringOrEmpty
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.util.location.LocationManager
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

/**
 * Rx work is registered with BaseViewModel through addDisposable or subscribeUntilCleared, and
 * results reach the UI through LiveData wrappers posted with postValue.
 */
class VacanciesAndFavoriteViewModel(
    private val authRepo: AuthRepo,
    private val vacanciesRepo: VacanciesRepo,
    private val favoritesRepo: FavoritesRepo,
    private val regionsRepo: RegionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val locationManager: LocationManager,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * Состояния доступных вкладок
     */
    enum class Tabs {
        VACANCIES,
        FAVORITES
    }

    /**
     * Объединение значений состояния о авторизации и выбранной вкладки
     */
    data class AuthAndTabs(val isAuthorized: Boolean, val selectedTab: Tabs)

    /**
     * Each of these holds the latest subscription of its request, so the next call can dispose the
     * previous one before starting again.
     */
    private var changeFavoriteDisposable: Disposable? = null
    private var changeFavoriteVacancy: VacancyLightModel? = null
    private var saveDefaultRegionAndSubRegionDisposable: Disposable? = null
    private var regionsDisposable: Disposable? = null

    /**
     * Job of the current favorites pager; createFavoritesPagingData disposes it before building a
     * new pager.
     */
    private var favoritesPagingJob: Job? = null

    /**
     * ([authorizedAndSelectedTab]) Состояние о выбранной вкладке и
     * авторизации. Нужно для обновление UI
     */
    private val _authorized = MutableLiveData<Boolean>()
    val authorized: LiveData<Boolean> = _authorized

    private val _selectedTab = MutableLiveData(Tabs.VACANCIES)

    /**
     * Rebuilds the pair whenever either source changes, taking the other source's current value;
     * until authorization is known it counts as false, and a missing tab counts as VACANCIES.
     */
    private val _authorizedAndSelectedTab = MediatorLiveData<AuthAndTabs>().apply {
        addSource(_authorized) { value ->
            this.value = AuthAndTabs(
                value,
                _selectedTab.value ?: Tabs.VACANCIES
            )
        }

        addSource(_selectedTab) { value ->
            this.value = AuthAndTabs(
                _authorized.value ?: false,
                value
            )
        }
    }

    val authorizedAndSelectedTab: LiveData<AuthAndTabs> = _authorizedAndSelectedTab

    /**
     * ([actions]) Действия для обновление UI
     *
     * Централизация некоторых действий во ViewModel
     */
    private val _actions = SingleLiveEvent<VacanciesAction>()
    val actions: LiveData<VacanciesAction> = _actions

    /**
     * ([needToRefreshVacancies]) Оповещения для перезагрузки списков вакансий
     */
    private val _needToRefreshVacancies = SingleLiveEvent<Boolean>()
    val needToRefreshVacancies: LiveData<Boolean> = _needToRefreshVacancies

    /**
     * ([needToRefreshFavoritesVacancies]) Оповещения для перезагрузки списков избранных вакансий
     */
    private val _needToRefreshFavoritesVacancies = SingleLiveEvent<Boolean>()
    val needToRefreshFavoritesVacancies: LiveData<Boolean> = _needToRefreshFavoritesVacancies

    /**
     * ([searchTextSubject]) Текст поиска без задержки; задержка и приведение
     * выполняются при подписке в init
     */
    private val searchTextSubject = BehaviorSubject.createDefault("")

    /**
     * ([filterParamsSubject]) Состояние фильтра
     */
    private val filterParamsSubject = BehaviorSubject.createDefault(VacancyFilterParams())

    /**
     * Receives only filter values that outlast the 500 ms debounce and differ from the previous
     * one, while filterParamsSubject itself changes immediately.
     */
    private val _filterParams = MutableLiveData<VacancyFilterParams>()
    val filterParams: LiveData<VacancyFilterParams> = _filterParams

    /**
     * ([vacanciesTotalSubject]) Состояние количества найденных вакансий
     */
    private val vacanciesTotalSubject = BehaviorSubject.createDefault(0L)

    /**
     * Text built in init from vacanciesTotalSubject using the totalTextFormat template.
     */
    private val _vacanciesTotal = MutableLiveData<String>()
    val vacanciesTotal: LiveData<String> = _vacanciesTotal

    /**
     * The pager gets filterParamsSubject.firstOrError(), a Single that emits the subject's value
     * at each subscription, plus vacanciesTotalSubject; cachedIn keeps loaded pages in
     * viewModelScope, so a new observer does not restart loading.
     */
    private val _vacanciesPagingData = VacanciesPagingSource
        .getPager(vacanciesRepo::getVacancies, filterParamsSubject.firstOrError(), vacanciesTotalSubject)
        .flow
        .cachedIn(viewModelScope).asLiveData() as MutableLiveData<PagingData<VacancyLightModel>>
    val vacanciesPagingData: LiveData<PagingData<VacancyLightModel>> = _vacanciesPagingData

    /**
     * Map vacancies wrapped in ContentEvent, so observers see Loading before each result.
     */
    private val _vacanciesForMap = MutableLiveData<ContentEvent<VacanciesLightModel>>()
    val vacanciesForMap: LiveData<ContentEvent<VacanciesLightModel>> = _vacanciesForMap

    /**
     * ([vacanciesFilterTotalDisposable]) Асинхронное получение количества вакансий при смене фильтра
     */
    private var vacanciesFilterTotalDisposable: Disposable? = null

    /**
     * Total for the filter screen, posted as Loading on every filter change and then as the count.
     */
    private val _vacanciesFilterTotal = MutableLiveData<ContentEvent<Long>>()
    val vacanciesFilterTotal: LiveData<ContentEvent<Long>> = _vacanciesFilterTotal

    /**
     * ([vacanciesDisposable]) Что бы отменить загрузку вакансий для карты
     */
    private var vacanciesDisposable: Disposable? = null

    /**
     * Receives the outcome of requestSetVacancyViewed through dispatchTo.
     */
    private val _vacancyViewed = SingleLiveEvent<Event>()

    /**
     * Receives the outcome of requestChangeFavorite through dispatchTo.
     */
    private val _changedFavorite = MutableLiveData<Event>()
    val changedFavorite: LiveData<Event> = _changedFavorite

    /**
     * ([_favoritesPagingData]) Пагинация избранных вакансий
     */
    private var _favoritesPagingData = createFavoritesPagingData()
    /**
     * A getter, not a stored reference, because onUnauthorized swaps _favoritesPagingData;
     * observers must read it again to reach the new pager.
     */
    val favoritesPagingData: LiveData<PagingData<VacancyLightModel>>
        get() = _favoritesPagingData

    /**
     * (cachedFilterParams) Кэширование параметров фильтра для сохранение
     * их при переходе на экран карты
     */
    private var cachedFilterParams: VacancyFilterParams? = null

    /**
     * (totalTextFormat) Шаблон количества вакансий
     */
    private val totalTextFormat by lazyUnsynchronized {
        // Resolved on first access only; init reads it before any stream runs.
        resourcesRepo.getString(R.string.fragment_vacancies_total_work_places)
    }

    /**
     * All four streams live until the ViewModel is cleared.
     */
    init {
        // distinctUntilChanged stops repeated auth states from re-emitting; postValue lets the
        // stream emit from any thread.
        authRepo.observeAuthorized()
            .distinctUntilChanged()
            .doOnNext(_authorized::postValue)
            .subscribeUntilCleared()

        // Example: typing "a" waits 500 ms, trims to "a", and is dropped because its length 1 is
        // below 2. " ab " trims to "ab" and passes. Clearing to "" passes and resets the search.
        // distinctUntilChanged keeps "ab" and "ab " from both updating the filter.
        searchTextSubject.debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .map(String::trim)
            .filter { text -> text.isEmpty() || text.length >= SEARCH_MIN_TEXT_SIZE }
            .distinctUntilChanged()
            .doOnNext { searchText -> updateFilterParams { it.copy(title = searchText) } }
            .subscribeUntilCleared()

        // The same 500 ms window merges bursts, so a region change followed by a sort change
        // within that time reaches _filterParams once, carrying both.
        filterParamsSubject.debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext(_filterParams::postValue)
            .subscribeUntilCleared()

        // The lambda captures the already resolved string, so the unsynchronized lazy is never
        // touched from the stream's thread.
        val textFormat = totalTextFormat
        vacanciesTotalSubject.map { total -> textFormat.format(total) }
            .doOnNext(_vacanciesTotal::postValue)
            .subscribeUntilCleared()

        // The default region arrives through updateFilterParams, so applying it also triggers a
        // list refresh.
        updateDefaultRegionInFilterParams()
    }

    //
    // Методы для работы с UI
    //

    /**
     * (onBackPressedFragment) Сворачивание приложения по back
     */
    fun onBackPressedFragment() {
        resourcesRepo.minimizeApp()
    }

    /**
     * Запуск экрана поиска
     */
    fun clickSearchButton() {
        navigationManager.navigateTo { vacancies.search() }
    }

    /**
     * Запуск экрана фильтра вакансий
     */
    fun clickFilterButton() {
        navigationManager.navigateTo { vacancies.filter() }
    }

    /**
     * Выбор текущей вкладки на "Вакансий"
     * При установке текущей вкладки, она и автоматически считается,
     * что вкладку т.к. она установлена и её нужно обновить
     */
    fun setSelectedVacanciesTab() {
        // Selecting a tab always asks for a reload of its list, even if that tab was already
        // selected.
        _selectedTab.postValue(Tabs.VACANCIES)
        needToRefreshVacancies()
    }

    /**
     * Выбор текущей вкладки на "Избранные"
     * При установке текущей вкладки, она и автоматически считается,
     * что вкладку т.к. она установлена и её нужно обновить
     */
    fun setSelectedFavoriteTab() {
        _selectedTab.postValue(Tabs.FAVORITES)
        _needToRefreshFavoritesVacancies.postValue(true)
    }

    /**
     * Передача текста в состояние поиска без задержки
     */
    fun onSearchTextChanged(searchText: CharSequence?) {
        // Raw text goes in without delay; trimming, the two-character minimum and the debounce
        // happen in the init subscription.
        searchTextSubject.onNext(searchText.toStringOrEmpty())
    }

    /**
     * (onUnauthorized) Пересоздание пагинации избранных вакансий при потере авторизации
     */
    fun onUnauthorized() {
        // Only the field is replaced, after createFavoritesPagingData cancels the old pager job;
        // observers attached to the old LiveData keep it until they read favoritesPagingData
        // again.
        _favoritesPagingData = createFavoritesPagingData()
    }

    /**
     * (clickVacancyItem) Переход на детальное вакансии
     */
    fun clickVacancyItem(vacancy: VacancyLightModel) {
        // сразу обновляем значения вакансии и далее обновим его состояние
        updateVacancyInPagingData(vacancy.copy(isViewed = true))

        // Vacancies already marked as viewed complete at once, with no request sent.
        requestSetVacancyViewed(vacancy)
        // The detail model is built from the argument as passed, not from the copy with isViewed
        // set.
        val model = VacancyDetailUiModel(vacancy)
        navigationManager.navigateTo {
            vacancies.vacancyDetail(model)
        }
    }

    /**
     * (clickVacancyFavoriteButton) Клик по кнопке избранности: добавить или убрать,
     * в зависимости от текущего состояния
     */
    fun clickVacancyFavoriteButton(vacancy: VacancyLightModel) {
        // сразу обновляем значения вакансии и далее обновим его состояние
        updateVacancyInPagingData(vacancy.copy(inFavorite = !vacancy.inFavorite))

        // requestChangeFavorite receives the vacancy as it was before the toggle, so its old
        // inFavorite flag decides between removing and adding.
        requestChangeFavorite(vacancy)
    }

    /**
     * (clickAutoSearchItem) Выбор автопоиска, которое уже было
     *
     * @param model - автопоиск
     */
    fun clickAutoSearchItem(model: VacancyAutoSearchFilterModel) {
        // The block ignores the current params and replaces the whole filter with the saved
        // auto-search filter, which also triggers a refresh.
        updateFilterParams { model.filter }
        navigationManager.navigateTo { vacancies.search() }
    }

    /**
     * (clickAutoSearchItemOptions) Клик по дополнительным опциям в автопоиске
     *
     * @param model - автопоиск
     */
    fun clickAutoSearchItemOptions(model: VacancyAutoSearchFilterModel) {
        _actions.postValue(
            VacanciesAction.ShowVacanciesAutoSearchOptions(model)
        )
    }

    /**
     * (clickMapButton) Открытие экрана с картой
     */
    fun clickMapButton() {
        Analytics.logEvent(Analytics.Event.MA_OPEN_CANDIDATE_MAP)
        navigationManager.navigateTo { vacancies.map() }
    }

    //
    // Методы для обработки экрана фильтра вакансий
    //

    fun onCreateVacanciesFilterFragment(savedInstanceState: Bundle?) {
        // Loading starts on a fresh creation, and again on a recreation, since destroying the
        // screen stopped it (a fresh view model after the process was killed holds none).
        if (savedInstanceState != null && vacanciesFilterTotalDisposable?.isDisposed == false) return
        processGetVacanciesTotalForFilter()
    }

    fun onDestroyVacanciesFilterFragment() {
        // Stops the total stream started by processGetVacanciesTotalForFilter.
        vacanciesFilterTotalDisposable?.dispose()
    }

    //
    // Методы для обработки экрана карты
    //

    fun onCreateVacanciesMapFragment(savedInstanceState: Bundle?) {
        // The filter is cached before the map stream starts, so restoreFilterParams can return to
        // the params in effect when the map opened; a recreation keeps that cache, and restarts the
        // stream that destroying the screen stopped.
        if (savedInstanceState == null) cacheFilterParams()
        processGetVacanciesForMap()
    }

    fun onDestroyVacanciesMapFragment() {
        vacanciesDisposable?.dispose()
        // Drops that snapshot, so restoreFilterParams does nothing once the map is gone.
        clearCache()
    }

    //
    // Методы для обновление фильтра
    //

    /**
     * Обновление региона и района в фильтре и их сохранение в качестве региона по умолчанию
     */
    fun updateRegionAndSubRegion(model: RegionAndSubRegionModel) {
        // location and radius are cleared, so choosing a region replaces any distance-based
        // search; the saved default and the filter are updated independently.
        saveDefaultRegionAndSubRegion(model)
        updateFilterParams { params ->
            params.copy(region = model.region, subRegion = model.subRegion, location = null, maxDistance = null)
        }
    }

    /**
     * (isAuthorized) Текущее состояние авторизации
     */
    fun isAuthorized(): Boolean = authRepo.isAuthorized()

    /**
     * (currentFilterParams) Актуальные параметры фильтра из [filterParamsSubject]
     */
    val currentFilterParams: VacancyFilterParams get() = filterParamsSubject.value ?: VacancyFilterParams()

    //
    // Экран фильтра
    //

    /**
     * (clickFilterResetButton) Кнопка возврата настроек фильтра по умолчанию
     */
    fun clickFilterResetButton() {
        // Saving an empty RegionAndSubRegionModel resets the stored default along with the filter.
        saveDefaultRegionAndSubRegion(RegionAndSubRegionModel())
        updateFilterParams { VacancyFilterParams() }
    }

    /**
     * (clickFilterExitButton) Кнопка возврата на предыдущий экран
     */
    fun clickFilterExitButton() {
        navigationManager.navigateBack()
    }

    /**
     * (clickDriverLicense) Нажатие на водительское удостоверение
     */
    fun clickDriverLicense() {
        // The dialog opens with the filter's current license types, and its result replaces them.
        val driverLicenseModel = currentFilterParams
            .run { DriveLicenseUiModel(driverLicense) }

        navigationManager.showDriveLicenseDialog(driverLicenseModel) { result ->
            updateFilterParams { it.copy(driverLicense = result.types) }
        }
    }

    /**
     * (clickBenefits) Нажатие на льготы
     */
    fun clickBenefits() {
        val filter = currentFilterParams
        // The dialog result replaces the whole benefits list.
        navigationManager.showBenefitTypeMultiSelectDialog(filter.benefits) { result ->
            updateFilterParams { it.copy(benefits = result) }
        }
    }

    /**
     * (clickLanguageItem) Нажатие на язык в фильтре
     */
    fun clickLanguageItem(model: LanguageLevelModel?) {
        // Codes of languages already in the filter go to the dialog; entries whose language has no
        // code are skipped by mapNotNullTo.
        val languageLevels = currentFilterParams
            .languages
            .mapNotNullTo(mutableListOf()) { item ->
                item.language?.code
            }

        // A null model opens the dialog with an empty LanguageLevelModel. The first callback adds
        // or replaces the result in the list, and the second removes it.
        navigationManager.showLanguageDialog(
            model ?: LanguageLevelModel(),
            languageLevels,
            { result ->
                updateFilterParams { params -> params.copy(languages = params.languages.addOrReplace(result)) }
            },
            { result ->
                updateFilterParams { params -> params.copy(languages = params.languages.remove(result)) }
            }
        )
    }

    /**
     * (updateFilterParams) Обновление значений фильтра.
     */
    fun updateFilterParams(block: (VacancyFilterParams) -> VacancyFilterParams) {
        // Reads the subject, not the debounced LiveData, so quick successive updates build on each
        // other: setting a region and then a sort within 500 ms yields params holding both.
        val paramsToUpdate = currentFilterParams.let(block)

        filterParamsSubject.onNext(paramsToUpdate)
        // Posts a refresh even when the new params equal the old ones; only the debounced
        // _filterParams drops duplicates.
        needToRefreshVacancies()
    }

    /**
     * (updateSortingParams) Обновление сортировки.
     * Если выбрана сортировка по близости, то необходимо обновить местоположение
     */
    fun updateSortingParams(showType: ShowType) {
        // Only LOCATION_DESC resolves a fresh location; other sort types keep whatever location
        // the params already hold.
        if (showType == ShowType.LOCATION_DESC) {
            updateFilterParams {
                it.copy(sorting = showType, location = locationManager.resolveLocation())
            }
        } else {
            updateFilterParams { it.copy(sorting = showType) }
        }
    }

    /**
     * (restoreFilterParams) Восстановление значений фильтра на прошлое состояние.
     * Т.е. до перехода на карту
     */
    fun restoreFilterParams() {
        // Does nothing when no snapshot exists, for example after clearCache.
        cachedFilterParams?.let { cached ->
            updateFilterParams { cached }
        }
    }

    /**
     * (getVacancies) Получение списка вакансий в зависимости от переданных
     * значений фильтрации
     */
    private fun getVacancies(filterParams: VacancyFilterParams): Single<VacanciesLightModel> {
        // subscribeOn moves the request to the io scheduler, off the thread that emits filter
        // changes.
        return vacanciesRepo.getVacancies(filterParams).subscribeOn(Schedulers.io())
    }

    /**
     * (clearCache) Сброс кэша. Т.е. удаление сохранённых значений
     */
    private fun clearCache() {
        cachedFilterParams = null
    }

    /**
     * (cacheFilterParams) Кэширование параметров фильтра. Нужно, что бы в случае перехода
     * на карту и возврата, фильтр был восстановлен до значения при переходе
     */
    private fun cacheFilterParams() {
        cachedFilterParams = currentFilterParams
    }

    /**
     * (needToRefreshVacancies) Запуск обновления списка вакансий
     */
    private fun needToRefreshVacancies() {
        _needToRefreshVacancies.postValue(true)
    }

    /**
     * The old pager job is disposed first, so at most one favorites pager stays active.
     */
    private fun createFavoritesPagingData(): MutableLiveData<PagingData<VacancyLightModel>> {
        favoritesPagingJob?.dispose()

        // The first lambda builds the pager; the second stores the job handed back, so the next
        // call can cancel it.
        return createPagingMutableLiveData(
            { FavoritesVacanciesPagingSource.getPager(favoritesRepo) },
            { favoritesPagingJob = it }
        )
    }

    /**
     * (processGetVacanciesTotalForFilter) Асинхронное получение количества вакансий для
     * обновление UI экрана фильтра
     */
    private fun processGetVacanciesTotalForFilter() {
        // Disposes the previous stream, so only one total stream follows the filter.
        vacanciesFilterTotalDisposable?.dispose()

        // Because filterParamsSubject is a BehaviorSubject, the current filter loads at once. Each
        // later change posts Loading first, and switchMapSingle drops a request still running when
        // a newer filter arrives.
        val disposable = filterParamsSubject
            .doOnNext { _vacanciesFilterTotal.postValue(ContentEvent.Loading()) }
            .switchMapSingle(::getVacancies)
            .map(VacanciesLightModel::total)
            // A failed count is shown, and the stream waits for the next filter before it counts again.
            .doOnError { _vacanciesFilterTotal.postValue(ContentEvent.Error(it)) }
            .retryWhen { errors -> errors.switchMap { filterParamsSubject.skip(1).take(1) } }
            .dispatchTo(_vacanciesFilterTotal)
        addDisposable(disposable)
        vacanciesFilterTotalDisposable = disposable
    }

    /**
     * (processGetVacanciesForMap) При каждом изменении фильтра происходит загрузка вакансий
     */
    private fun processGetVacanciesForMap() {
        vacanciesDisposable?.dispose()

        // Works like the total stream but delivers the whole VacanciesLightModel to the map.
        val disposable = filterParamsSubject
            .doOnNext { _vacanciesForMap.postValue(ContentEvent.Loading()) }
            .switchMapSingle(::getVacancies)
            // A failed load is shown, and the stream waits for the next filter before it loads again.
            .doOnError { _vacanciesForMap.postValue(ContentEvent.Error(it)) }
            .retryWhen { errors -> errors.switchMap { filterParamsSubject.skip(1).take(1) } }
            .dispatchTo(_vacanciesForMap)
        addDisposable(disposable)
        vacanciesDisposable = disposable
    }

    /**
     * (requestSetVacancyViewed) Запрос за просмотр вакансии
     */
    private fun requestSetVacancyViewed(vacancy: VacancyLightModel) {
        // onErrorComplete turns a failed request into completion, so a failed mark still completes
        // normally.
        val completable = if (vacancy.isViewed)
            Completable.complete()
        else vacanciesRepo.setVacancyViewed(vacancy.id).onErrorComplete()

        // A newer click cancels the subscription to the previous viewed request.
        vacancyViewedDisposable?.dispose()

        val disposable = completable
            .dispatchTo(_vacancyViewed)
        addDisposable(disposable)
        vacancyViewedDisposable = disposable
    }

    private var vacancyViewedDisposable: Disposable? = null

    /**
     * (requestChangeFavorite) Запрос за изменение парамерта вакансии "избранная".
     *
     * При удачном результате делается [Event]"changedFavorite".
     */
    private fun requestChangeFavorite(vacancy: VacancyLightModel) {
        val inFavorite = vacancy.inFavorite
        // inFavorite is the state before the click: true removes the vacancy from favorites, false
        // saves it.
        val completable = if (inFavorite)
            favoritesRepo.removeVacancyFromFavorite(vacancy.companyId, vacancy.id)
        else favoritesRepo.saveVacancyInFavorite(vacancy.companyId, vacancy.id)

        // Rapid toggles of the same vacancy keep only the last request subscribed, so only its
        // outcome reaches _changedFavorite.
        if (changeFavoriteVacancy?.id == vacancy.id) changeFavoriteDisposable?.dispose()
        changeFavoriteVacancy = vacancy

        val disposable = completable
            .dispatchTo(_changedFavorite)
        addDisposable(disposable)
        changeFavoriteDisposable = disposable
    }

    /**
     * (updateDefaultRegionInFilterParams) Загрузка регионов и получение
     * значения регионов по умолчанию
     */
    private fun updateDefaultRegionInFilterParams() {
        regionsDisposable?.dispose()

        // The regions list itself is discarded; once it loads, the stored default region and
        // subregion are read and applied to the filter.
        regionsDisposable = regionsRepo.getRegions()
            .map { regionsRepo.getDefaultRegionAndSubRegion() }
            .doOnSuccess { model ->
                updateFilterParams { it.copy(region = model.region, subRegion = model.subRegion) }
            }
            .subscribeUntilCleared()
    }

    /**
     * (saveDefaultRegionAndSubRegion) Сохранение по умолчанию значения региона и района
     */
    private fun saveDefaultRegionAndSubRegion(model: RegionAndSubRegionModel) {
        saveDefaultRegionAndSubRegionDisposable?.dispose()

        // The previous save is disposed first, so only the latest region choice stays subscribed.
        saveDefaultRegionAndSubRegionDisposable = regionsRepo
            .saveDefaultRegionAndSubRegion(model)
            .subscribeUntilCleared()
    }

    /**
     * (updateVacancyInPagingData) Обновление вакансии на выбранной вкладке
     */
    private fun updateVacancyInPagingData(vacancy: VacancyLightModel) {
        // Picks the LiveData of the current tab; when no tab value is set, nothing is changed.
        val pagingData = when (_selectedTab.value) {
            Tabs.VACANCIES -> _vacanciesPagingData
            Tabs.FAVORITES -> _favoritesPagingData
            else -> null
        }

        // Maps every loaded item, swapping in the given vacancy where the ids match and leaving
        // the rest as they are.
        pagingData?.applyMap { if (it.id == vacancy.id) vacancy else it }
    }

    companion object {
        /**
         * (SEARCH_MIN_TEXT_SIZE) Минимальный размер строки для загрузки вакансий
         */
        private const val SEARCH_MIN_TEXT_SIZE = 2
    }

}
