/*
 * Drives the mobility program screen: it loads the region list once, picks a starting region, then
 * loads program details for whichever region is selected and publishes everything through a single
 * state flow. Region choices go into a private flow that a debounced collector turns into detail
 * requests, and each result is merged into the Loaded state only. Each request kind keeps at most
 * one live subscription, so a newer request cancels the older one. The remaining button handlers
 * open a professions dialog, two deep-link forms or external links in a browser.
 */
package com.melrazo.misc.presentation.information_pages

import androidx.lifecycle.viewModelScope

import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.DeepLinkUtils
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.misc.domain.models.ProgramMobilityModel
import com.melrazo.misc.domain.repo.MiscRepo
import com.melrazo.misc.extension.showMobilityProgramProfessionsDialog

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * ViewModel для экрана "Программа переселения".
 *
 * При создании загружает список регионов ([MiscRepo.getProgramMobilityRegions]) и выбирает стартовый регион;
 * информация о программе переселения для выбранного региона загружается после дебаунса.
 *
 * При смене региона через [clickRegionItem] дебаунсит 200ms, затем запрашивает программу
 * переселения для нового региона.
 *
 * @param regionCode Код региона, который выбирается по умолчанию, если он есть в списке регионов.
 * @param miscRepo Репозиторий загрузки регионов и данных по программе переселения.
 * @param resourcesRepo Репозиторий ресурсов: Gson для разбора форм и открытие ссылок в браузере.
 * @param navigationManager Менеджер навигации по приложению.
 */
@OptIn(FlowPreview::class)
class MobilityProgramViewModel(
    regionCode: String,
    private val miscRepo: MiscRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
) : BaseViewModel() {

    /**
     * Holds the in-flight details request so the next selection can dispose it, and a late reply
     * for an earlier region cannot overwrite the newer one.
     */
    private var programMobilityDisposable: Disposable? = null
    private var programMobilityRegions: Disposable? = null

    /**
     * Starts as Loading and becomes Loaded or Error when the region list request finishes. After
     * that, only Loaded is ever modified.
     */
    private val _state = MutableStateFlow<MobilityProgramState>(MobilityProgramState.Loading)
    val state: StateFlow<MobilityProgramState> = _state

    /**
     * Carries the requested region separately from the state. Because StateFlow drops a value
     * equal to the current one, re-selecting the same region sends no new request.
     */
    private val _selectedRegion = MutableStateFlow<TypeModel?>(null)

    /**
     * Null while the state is Loading or Error, so the handlers that read it do nothing then.
     */
    private val currentLoadedState: MobilityProgramState.Loaded?
        get() = _state.value as? MobilityProgramState.Loaded

    /**
     * The collector is launched before the regions request so that it is already observing when
     * onSuccess sets the starting region.
     */
    init {
        viewModelScope.launch {
            // Debounce lets only the last of rapid selections through: clicks on A then B within
            // 200 ms request only B. A null selection is skipped, leaving the previous region and
            // model on screen.
            _selectedRegion.debounce(200).collect { regionModel ->
                if (regionModel != null) {
                    // The selected region changes in the state only when the reply arrives,
                    // together with its model, or with null on failure. If the state is not
                    // Loaded, the reply is ignored.
                    requestGetProgramMobility(regionModel.key) { programMobility ->
                        _state.update {
                            (it as? MobilityProgramState.Loaded)?.copy(
                                selectedRegion = regionModel,
                                model = programMobility
                            ) ?: it
                        }
                    }
                }
            }
        }

        // The starting region is the one whose key equals regionCode, otherwise the first region.
        // With keys A and B, code B picks B and code C picks A. An empty list gives Loaded with no
        // selection, so no details request is made.
        requestGetProgramMobilityRegions(
            onSuccess = { regions ->
                val selectedRegion = regions.find { it.key == regionCode } ?: regions.firstOrNull()
                _state.value = MobilityProgramState.Loaded(
                    regions = regions,
                    selectedRegion = selectedRegion,
                )
                _selectedRegion.value = selectedRegion
            },
            onError = { _state.value = MobilityProgramState.Error(it) },
        )
    }

    /** Переключает выбранный регион; загрузка программы для него запускается после дебаунса. */
    fun clickRegionItem(regionModel: TypeModel?) {
        _selectedRegion.value = regionModel
    }

    /** Открывает диалог со списком профессий для текущего выбранного региона. */
    fun clickProfessionsButton() {
        // Opens nothing when details are not loaded or have no professions.
        currentLoadedState?.model?.nameProfessions?.let { nameProfessions ->
            navigationManager.showMobilityProgramProfessionsDialog(nameProfessions)
        }
    }

    /**
     * Открывает форму [APPLICATION_FORM] через deep link.
     * Если deep link не получен ([DeepLinkUtils.parse] вернул `null`) — никакие изменения не происходят.
     */
    fun clickSubmitApplicationButton() {
        // The same pattern applies to both forms: only a non-null deep link is navigated to.
        DeepLinkUtils.parse(resourcesRepo.gson, APPLICATION_FORM)?.let {
            navigationManager.navigateTo(it)
        }
    }

    /**
     * Открывает форму [STATEMENT_FORM] через deep link.
     * Если deep link не получен ([DeepLinkUtils.parse] вернул `null`) — никакие изменения не происходят.
     */
    fun clickSubmitStatementButton() {
        DeepLinkUtils.parse(resourcesRepo.gson, STATEMENT_FORM)?.let {
            navigationManager.navigateTo(it)
        }
    }

    /** Открывает первую ссылку в браузере. */
    fun clickLinkOneButton() {
        resourcesRepo.openBrowser(LINK_ONE_URL)
    }

    /** Открывает вторую ссылку в браузере. */
    fun clickLinkTwoButton() {
        resourcesRepo.openBrowser(LINK_TWO_URL)
    }

    /** Открывает третью ссылку в браузере. */
    fun clickLinkThreeButton() {
        resourcesRepo.openBrowser(LINK_THREE_URL)
    }

    /**
     * Запрашивает список доступных регионов с бэка ([MiscRepo.getProgramMobilityRegions]).
     *
     * @param onSuccess Вызывается с загруженным списком регионов.
     * @param onError Вызывается при ошибке загрузки.
     */
    private fun requestGetProgramMobilityRegions(
        onSuccess: (List<TypeModel>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Any earlier regions subscription is disposed first. Errors reach onError through
        // doOnError and are also logged at debug level.
        programMobilityRegions?.dispose()
        programMobilityRegions = miscRepo.getProgramMobilityRegions()
            .doOnSuccess(onSuccess)
            .doOnError(onError)
            .subscribeUntilCleared(onError = Timber.Forest::d)
    }

    /**
     * Запрашивает информацию о программе переселения для конкретного региона.
     * Ошибка загрузки вызывает [onResult] с `null`.
     *
     * @param regionCode Код региона (`key` из [TypeModel]).
     */
    private fun requestGetProgramMobility(regionCode: String, onResult: (ProgramMobilityModel?) -> Unit) {
        // The previous request is disposed so only the newest region's reply calls onResult.
        programMobilityDisposable?.dispose()
        programMobilityDisposable = miscRepo.getProgramMobility(regionCode)
            .doOnSuccess { onResult(it) }
            .doOnError { onResult(null) }
            .subscribeUntilCleared(onError = Timber.Forest::d)
    }

    /**
     * Fixed external links and the form requests passed to DeepLinkUtils.parse.
     */
    companion object {
        private const val LINK_ONE_URL = "https://docs.cntd.ru/document/1304280062"
        private const val LINK_TWO_URL = "http://government.ru/docs/all/95630/"
        private const val LINK_THREE_URL = "http://government.ru/docs/all/91101/"

        /**
         * Стартовая форма заявки по программе мобильности.
         */
        private val APPLICATION_FORM = FJBffRequest(
            "/app/api/services/programMobility/startForm", "SZN",
            "/forms?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=/app/api/services/programMobility/startForm",
            urlMethod = FJUrlMethod.GET, urlMethodBff = FJUrlMethod.GET,
            mnemonic = "configurableForm",
        )

        /**
         * Стартовая форма заявления на набор сотрудников.
         */
        private val STATEMENT_FORM = FJBffRequest(
            "/app/api/services/employeesRecruitment/startForm", "SZN",
            "/forms?urlMethod=GET&targetSystem=SZN&url=/app/api/services/employeesRecruitment/startForm",
            urlMethod = FJUrlMethod.GET, urlMethodBff = FJUrlMethod.GET,
            mnemonic = "configurableForm",
        )
    }
}
