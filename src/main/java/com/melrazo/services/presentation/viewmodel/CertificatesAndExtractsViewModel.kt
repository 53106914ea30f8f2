/*
 * Backs a two-tab screen of region catalog entries and the user's own requests, each exposed as
 * cached paging data. A single authorization state, fed by an auth observer and by onResume, gates
 * both lists: when signed out they hold one loaded empty page. The user's list is also rebuilt
 * when the filter or the refresh counter changes. onResume handles sign-in redirects and refreshes
 * the user's list after a form returns. Actions lead to a browser, a download dialog or a dynamic
 * form.
 */
package com.melrazo.services.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.data.paging.SimplePagingSource
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.navigateToSignIn
import com.melrazo.services.data.usecase.UserRegionUseCase
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.extension.showDownloadDialog
import com.melrazo.services.presentation.view.docrequests.DocRequestsEmptyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber

class CertificatesAndExtractsViewModel(
    initialTab: DocRequestsTab,
    private val servicesRepo: ServicesRepo,
    private val authRepo: AuthRepo,
    private val regionUseCase: UserRegionUseCase,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : ViewModel() {

    companion object {
        /**
         * Key under which the filter screen returns its result; clickFilterButton registers the
         * listener under it.
         */
        const val NAVIGATION_RESULT_KEY = "DocRequestsFilter"
    }

    private val _selectedTabFlow = MutableStateFlow(initialTab)
    val selectedTabFlow: StateFlow<DocRequestsTab> get() = _selectedTabFlow.asStateFlow()

    /**
     * Starts from the current auth state; both the observer subscription and onResume overwrite it
     * later.
     */
    private val authorizedFlow = MutableStateFlow(authRepo.isAuthorized())

    private val filterFlow = MutableStateFlow(DocRequestFilter.defaultFilter)

    /**
     * True only for the default filter, so an empty list shows NoRequests, while any custom filter
     * shows Filtered.
     */
    val filterEmptyFlow = filterFlow.map { it == DocRequestFilter.defaultFilter }

    val myEmptyTypeFlow = filterEmptyFlow.map { empty ->
        if (empty) DocRequestsEmptyType.NoRequests else DocRequestsEmptyType.Filtered
    }

    val filterButtonVisibleFlow = selectedTabFlow.map { it == DocRequestsTab.My }

    // Incremented to reload the user's requests after returning from a form
    private val myRefreshFlow = MutableStateFlow(0)

    /**
     * flatMapLatest cancels an in-flight load when auth flips, and cachedIn shares the pages
     * across collectors within viewModelScope.
     */
    val catalogItems: Flow<PagingData<SznServicesDTO>> = authorizedFlow.flatMapLatest { authorized ->
        if (authorized) {
            flow {
                // The loading page comes first so the UI shows progress while the region code is
                // resolved.
                emit(loadingPagingData())

                val regionCode = regionUseCase.regionCode()
                // Without a region code there is nothing to query, so the flow ends on a loaded
                // empty page rather than staying in loading.
                if (regionCode == null) {
                    emit(emptyLoadedPagingData())
                    return@flow
                }

                // A null response or null result becomes an empty list for that page.
                val simplePagingSource = SimplePagingSource { page, pageSize ->
                    servicesRepo.getDocRequestsCatalog(regionCode, page, pageSize)?.result.orEmpty()
                }

                emitAll(simplePagingSource)
            }
        } else {
            flowOf(emptyLoadedPagingData())
        }
    }.cachedIn(viewModelScope)

    /**
     * The refresh counter's value is discarded; only its change matters, e.g. 0 to 1 rebuilds the
     * source with the same filter.
     */
    val myItems: Flow<PagingData<SznApplicationDTO>> = combine(
        authorizedFlow,
        filterFlow,
        myRefreshFlow
    ) { authorized, filter, _ ->
        authorized to filter
    }.flatMapLatest { (authorized, filter) ->
        if (authorized) {
            SimplePagingSource { page, pageSize ->
                servicesRepo.getDocRequests(page, pageSize, filter)?.result.orEmpty()
            }
        } else {
            flowOf(emptyLoadedPagingData())
        }
    }.cachedIn(viewModelScope)

    /**
     * Set when a dynamic form opens; onResume consumes it to refresh the user's list exactly once.
     */
    private var formOpened = false
    /**
     * The first unauthorized resume opens sign-in; an unauthorized resume after that leaves the
     * screen instead of reopening sign-in.
     */
    private var signInRequested = false

    /**
     * Re-checking isAuthorized and dropping repeated values avoids redundant writes; signing out
     * also resets the filter to the default.
     */
    private val authorizedDisposable = authRepo.observeAuthorized()
        .map { authorized -> authorized && authRepo.isAuthorized() }
        .distinctUntilChanged()
        .subscribe(
            {
                authorizedFlow.value = it
                if (!it) filterFlow.value = DocRequestFilter.defaultFilter
            },
            Timber::d
        )

    override fun onCleared() {
        authorizedDisposable.dispose()
        super.onCleared()
    }

    fun selectTab(tab: DocRequestsTab) {
        _selectedTabFlow.value = tab
    }

    fun clickFilterButton() {
        // The listener is registered before navigating so the filter screen's result is not
        // missed; that screen receives the current filter.
        navigationManager.setResultListener(NAVIGATION_RESULT_KEY) { filter: DocRequestFilter ->
            filterFlow.value = filter
        }

        navigationManager.navigateTo { services.docRequestsFilter(filterFlow.value) }
    }

    fun onResume() {
        // Re-read here because sign-in happens on another screen while this one is paused.
        val authorized = authRepo.isAuthorized()
        authorizedFlow.value = authorized

        if (authorized) {
            signInRequested = false
            if (formOpened) {
                formOpened = false
                myRefreshFlow.update { it + 1 }
            }
        } else {
            if (!signInRequested) {
                signInRequested = true
                navigationManager.navigateToSignIn()
            } else {
                navigationManager.navigateBack()
            }
        }
    }

    fun onAction(action: ActionDTO) {
        // Read-only actions do nothing.
        if (action.readOnly) return

        openBffRequest(action.actionBffRequest)
    }

    fun onAboutService(bffRequest: FJBffRequest) = openBffRequest(bffRequest)

    private fun openBffRequest(bffRequest: FJBffRequest) {
        val urlOriginal = bffRequest.urlOriginal
        // Direct only when both method fields are null and the URL is http or https; for example,
        // a https URL with urlMethod set goes on to the download or form branches.
        val isDirectUrl =
            bffRequest.urlMethod == null && bffRequest.urlMethodBff == null &&
                    urlOriginal != null &&
                    (urlOriginal.startsWith("https://") || urlOriginal.startsWith("http://"))
        val downloadFormFileDTO = bffRequest.toDownloadFormFileDTO()

        // Branch order sets priority: a direct URL beats a download, and a download beats a form.
        when {
            isDirectUrl -> {
                resourcesRepo.openBrowser(urlOriginal)
            }
            downloadFormFileDTO != null -> {
                navigationManager.showDownloadDialog(downloadFormFileDTO, resourcesRepo.gson)
            }
            else -> {
                // Set before navigating so the next onResume bumps the refresh counter.
                formOpened = true

                navigationManager.navigateTo {
                    services.dynamicFormFragment(
                        ConfigurableForm(bffRequest, DynamicFormType.DocRequest)
                    )
                }
            }
        }
    }
}
