/*
 * Shows a paged list of support measures for one region that the user picks from a searchable
 * region dictionary field. When the view model is created it looks up the user's saved region, but
 * a region the user picks earlier wins. Each change of region rebuilds the pager, and each change
 * of search term reloads the dictionary list into the field state. Clicked actions are routed,
 * checked in a fixed order, to a form screen, the statements screen, an external browser or a
 * generic dynamic form.
 */
package com.melrazo.services.presentation.viewmodel.support

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.data.paging.SimplePagingSource
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.dictionary.FJDictionaryInfo
import com.melrazo.dictionary.FJDictionaryItem
import com.melrazo.dictionary.FJDictionaryLoader
import com.melrazo.dictionary.FJDictionaryLoaderFactory
import com.melrazo.dictionary.FJDictionaryRepository
import com.melrazo.dictionary.FJDictionarySearch
import com.melrazo.dictionary.FJDictionaryType
import com.melrazo.dictionary.api.real.NetworkDictionaryApi
import com.melrazo.services.R
import com.melrazo.services.data.usecase.UserRegionUseCase
import com.melrazo.services.domain.models.support.SupportMeasuresItem
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.presentation.viewmodel.emptyLoadedPagingData
import com.melrazo.services.presentation.viewmodel.loadingPagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class SupportMeasuresViewModel(
    private val servicesRepo: ServicesRepo,
    private val userRegionUseCase: UserRegionUseCase,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    networkDictionaryApi: NetworkDictionaryApi,
    app: Application
) : BaseViewModel(app) {

    private var profileInfoJob: Job? = null

    /**
     * The selected region. Its key is the id passed to getSupportMeasures, and null means no
     * region is chosen yet.
     */
    private val _regionIdState = MutableStateFlow<FJDictionaryItem?>(null)
    /**
     * Separates "still waiting for the region" from "there is no region", which both leave the
     * selected region null.
     */
    private val regionResolvedFlow = MutableStateFlow(false)

    /**
     * flatMapLatest drops the previous pager whenever the region or the flag changes. With a null
     * region and the flag false it emits loadingPagingData; with a null region and the flag true
     * it emits emptyLoadedPagingData; with a region it builds a pager for that region's key.
     * cachedIn shares the result within viewModelScope.
     */
    val items: Flow<PagingData<SupportMeasuresItem>> = combine(
        _regionIdState,
        regionResolvedFlow
    ) { regionId, regionResolved -> regionId to regionResolved }
        .flatMapLatest { (regionId, regionResolved) ->
            if (regionId == null) {
                // Show nothing (only Loading) until we know the region (or give up)
                flowOf(if (regionResolved) emptyLoadedPagingData<SupportMeasuresItem>() else loadingPagingData())
            } else {
                // A null response from the repository is treated as an empty page.
                SimplePagingSource { offset: Int, pageSize: Int ->
                    servicesRepo.getSupportMeasures(regionId.key, offset, pageSize)?.result ?: emptyList()
                }
            }

        }.cachedIn(viewModelScope)

    private val _regionErrorState = MutableStateFlow<Throwable?>(null)

    val regionErrorState: StateFlow<Throwable?> get() = _regionErrorState.asStateFlow()

    /**
     * Dictionary requests run on Dispatchers.IO and are tied to viewModelScope.
     */
    private val dictionaryLoader: FJDictionaryLoader = FJDictionaryLoaderFactory.createDictionaryLoader(networkDictionaryApi, viewModelScope, Dispatchers.IO)

    private val regionDictionary = FJDictionaryInfo(FJDictionaryType.DEFAULT, "region", parent = null, serviceCode = null)

    private val dictionaryRepository = FJDictionaryRepository(dictionaryLoader)

    /**
     * The starting field state has no selected item and no list items. setRegion fills the
     * selected item and the search collector fills the list.
     */
    private val _regionState = MutableStateFlow(
        FJReferenceFieldState(
            regionDictionary.name,
            app.getString(R.string.fragment_support_title_region),
            false,
            false,
            true,
            null,
            null,
            null,
            null,
            null,
            null
        )
    )

    val regionState: StateFlow<FJReferenceFieldState> get() = _regionState.asStateFlow()

    /**
     * Starts with an empty term, so the collector below loads the region dictionary as soon as it
     * starts.
     */
    private val _regionSearch = MutableStateFlow(FJDictionarySearch(regionDictionary, ""))

    val regionSearch: StateFlow<FJDictionarySearch> get() = _regionSearch.asStateFlow()

    init {
        viewModelScope.launch {
            val region: RegionModel? = userRegionUseCase.region()
            // If the user picked a region with setRegion while the lookup was running, the flag is
            // already true and that choice is kept.
            if (!regionResolvedFlow.value) {
                // A missing region or one with a blank name becomes null, so the list ends up
                // empty and loaded instead of loading forever.
                setRegion(region?.takeIf { it.name.isNotBlank() }?.let { FJDictionaryItem(it.code, it.name, null) })
            }
            // Set even when the region is null, so the list stops showing the loading state.
            regionResolvedFlow.value = true
        }
    }

    fun setRegion(region: FJDictionaryItem?) {
        // Set first, so a lookup that finishes later does not overwrite the user's choice.
        regionResolvedFlow.value = true
        // Picking the same region again changes nothing and does not reload the pager.
        if (_regionIdState.value != region) {
            _regionState.update { state ->
                state.copy(selectedItem = region)
            }
            // The region's value becomes the search term, so the dictionary list is queried by it.
            // The id is updated last, and that triggers the reload of the list.
            setRegionSearch(region?.value)
            _regionIdState.update { region }
        }
    }

    fun setRegionSearch(regionTerm: String?) {
        _regionSearch.update { state ->
            state.copy(term = regionTerm)
        }
    }

    @OptIn(FlowPreview::class)
    private val regionUpdateJob = viewModelScope.launch(Dispatchers.IO) {
        // A new search term cancels the query for the previous one. A null result is ignored.
        _regionSearch
            .flatMapLatest {
                dictionaryRepository.getDictionaryFlow(it.dictionaryInfo, it.term, false)
            }
            .collectLatest { regions ->
                regions?.onSuccess { regionsItems ->
                    _regionState.update {
                        // A successful query replaces the field's list items.
                        it.copy(dictionary = regionsItems)
                    }
                }?.onFailure {
                    // A failure is exposed through regionErrorState and also passed to
                    // ErrorsProcessor. The list items from the last success are kept.
                    _regionErrorState.update { _ -> it }
                    ErrorsProcessor.processThrowable(resourcesRepo, it)
                }
            }
    }

    fun onClickAction(action: FJAction) {
        // Actions with no request are ignored. The mnemonic is checked first, then the URL.
        val request = action.actionBffRequest ?: return
        when (request.mnemonic) {
            "configurableForm" -> {
                // Both screens are opened in this order within one navigation call.
                navigationManager.navigateTo {
                    services.dynamicFormFragment(ConfigurableForm(request, DynamicFormType.SupportMeasures))
                    services.supportMeasureForm(request)
                }
                return
            }
            "supportMeasureForm" -> {
                navigationManager.navigateTo {
                    services.supportMeasureForm(request)
                }
                return
            }
            else -> Unit
        }

        if (request.urlBff == "/sznApplications") {
            // Rebuilds the stack with main as its root, then opens statements on top of it.
            navigationManager.newRootScreen {
                services.main()
            }
            navigationManager.navigateTo {
                services.statements()
            }
            return
        }

        val original = request.urlOriginal
        // Only a bare web URL with neither request method set is opened in the browser. For
        // example, if urlOriginal is a valid web URL but urlMethod is set, the check fails and the
        // action falls through to the generic form.
        val isSimpleExternalLink = request.urlMethod == null &&
                request.urlMethodBff == null &&
                original != null &&
                Patterns.WEB_URL.matcher(original).matches()
        if (isSimpleExternalLink) {
            resourcesRepo.openBrowser(original, null, null)
            return
        }

        // The fallback opens the dynamic form with a null form type, unlike the configurableForm
        // branch, which passes SupportMeasures.
        navigationManager.navigateTo {
            services.dynamicFormFragment(ConfigurableForm(request, null))
            services.supportMeasureForm(request)
        }
    }

    override fun onCleared() {
        super.onCleared()
        profileInfoJob?.cancel()
        regionUpdateJob.cancel()
    }
}
