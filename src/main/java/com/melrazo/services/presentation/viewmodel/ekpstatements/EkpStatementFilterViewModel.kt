/*
 * Backs the statement filter screen: it passes through the use case's program and state lists,
 * error and progress flows and model, starts loading the lists on creation, and mirrors the
 * model's statement filter into an eagerly collected StateFlow whose latest value applyFilter
 * returns to the previous screen.
 */
package com.melrazo.services.presentation.viewmodel.ekpstatements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.services.data.usecase.EkpStatementFilterUseCase
import com.melrazo.services.domain.models.statement.EkpStatementFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EkpStatementFilterViewModel(
    private val navigationManager: NavigationManager,
    private val ekpStatementFilterUseCase: EkpStatementFilterUseCase
) : ViewModel() {

    private var job: Job? = null
    val model: EkpStatementFilterModel get() = ekpStatementFilterUseCase.model

    val programsStateFlow: StateFlow<List<TypeDTO>> get() = ekpStatementFilterUseCase.programsStateFlow
    val statesStateFlow: StateFlow<List<TypeDTO>> get() = ekpStatementFilterUseCase.statesStateFlow
    val errorStateFlow: Flow<Throwable?> get() = ekpStatementFilterUseCase.errorStateFlow
    val inProgressStateFlow: Flow<Boolean> get() = ekpStatementFilterUseCase.inProgressStateFlow

    init {
        loadEntities()
    }

    /**
     * Typed as Any, so the filter reaches navigateBackWithResult without its type; before the
     * model's flow emits, value is StatementFilter.defaultFilter.
     */
    val filterFlow: StateFlow<Any> = ekpStatementFilterUseCase.model.statementFilterFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = StatementFilter.defaultFilter
    )

    fun loadEntities() {
        // Only the newest load keeps running, so a retry cancels any earlier one.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) { ekpStatementFilterUseCase.loadEntities() }
    }

    /**
     * Reads filterFlow.value synchronously, so the result is whatever the eager collection last
     * received.
     */
    fun applyFilter() {
        navigationManager.navigateBackWithResult(
            "StatementsFilter",
            filterFlow.value
        )
    }

    fun resetFilter() = ekpStatementFilterUseCase.reset()
}
