/*
 * Backs a document-request filter screen: it passes through the use case's lists, error and
 * progress flows and model, starts loading the lists on creation, and mirrors the model's filter
 * into a StateFlow so applyFilter can read the current filter synchronously and return it to the
 * previous screen.
 */
package com.melrazo.services.presentation.viewmodel.docrequests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.services.data.usecase.DocRequestFilterUseCase
import com.melrazo.services.domain.models.statement.DocRequestFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DocRequestFilterViewModel(
    private val navigationManager: NavigationManager,
    private val docRequestFilterUseCase: DocRequestFilterUseCase
) : ViewModel() {

    private var job: Job? = null
    val model: DocRequestFilterModel get() = docRequestFilterUseCase.model

    val servicesStateFlow: StateFlow<List<SznServicesDTO>> get() = docRequestFilterUseCase.servicesStateFlow
    val statesStateFlow: StateFlow<List<SznApplicationStateDTO>> get() = docRequestFilterUseCase.statesStateFlow
    val errorStateFlow: Flow<Throwable?> get() = docRequestFilterUseCase.errorStateFlow
    val inProgressStateFlow: Flow<Boolean> get() = docRequestFilterUseCase.inProgressStateFlow

    /**
     * Runs before filterFlow is initialized, because initializers run in declaration order; the
     * load needs only job and the use case, which are already set.
     */
    init {
        loadEntities()
    }

    /**
     * Eager collection keeps value current even when nothing collects it; until the model's flow
     * emits, it holds DocRequestFilter.defaultFilter.
     */
    val filterFlow: StateFlow<DocRequestFilter> = docRequestFilterUseCase.model.filterFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = DocRequestFilter.defaultFilter
    )

    fun loadEntities() {
        // Cancelling the previous load keeps only the latest one running; on the first call job is
        // null, so nothing is cancelled.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) { docRequestFilterUseCase.loadEntities() }
    }

    fun applyFilter() {
        navigationManager.navigateBackWithResult(
            "DocRequestsFilter",
            filterFlow.value
        )
    }

    fun resetFilter() = docRequestFilterUseCase.reset()
}
