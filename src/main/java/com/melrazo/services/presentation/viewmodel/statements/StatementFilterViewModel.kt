/*
 * Connects the statement filter screen to StatementFilterUseCase and the navigation layer.
 * Creating the view model starts loading the support measures and application states in the
 * background. The screen reads the filter, lists, errors and progress from flows that all come
 * from the use case. The screen can reset the filter through the use case or send the current
 * filter back to the previous screen as a navigation result.
 */
package com.melrazo.services.presentation.viewmodel.statements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.services.data.usecase.StatementFilterUseCase
import com.melrazo.services.domain.models.statement.StatementFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StatementFilterViewModel(
  private val navigationManager: NavigationManager,
  private val statementFilterUseCase: StatementFilterUseCase
) : ViewModel() {

  /**
   * Holds the running load so that a new call can cancel it first, which keeps loads from
   * overlapping.
   */
  private var job: Job? = null
  init {
    loadEntities()
  }


  /**
   * Each read goes to the use case, so this view model keeps no copy of the model or the flows
   * below.
   */
  val model: StatementFilterModel get() = statementFilterUseCase.model
  // Shared eagerly so the current filter is available as soon as the view model exists
  val filterFlow: StateFlow<StatementFilter> =
    statementFilterUseCase.model.statementFilterFlow.stateIn(
      viewModelScope,
      SharingStarted.Eagerly,
      StatementFilter.defaultFilter
    )
  val supportMeasuresStateFlow: StateFlow<List<SznServicesDTO>> get() = statementFilterUseCase.supportMeasuresStateFlow
  val statesStateFlow: StateFlow<List<SznApplicationStateDTO>> get() = statementFilterUseCase.statesStateFlow
  val errorStateFlow: Flow<Throwable?> get() = statementFilterUseCase.errorStateFlow
  val inProgressStateFlow: Flow<Boolean> get() = statementFilterUseCase.inProgressStateFlow

  fun loadEntities() {
    job?.cancel()
    // The load runs off the main thread and is cancelled with viewModelScope when the view model
    // is cleared.
    job = viewModelScope.launch ( Dispatchers.IO ) {
      statementFilterUseCase.loadEntities()
    }
  }

  /**
   * Returns filterFlow's latest value under the "StatementsFilter" key, so the receiving screen
   * must read that same key. Before the model's flow emits, the value returned is
   * StatementFilter.defaultFilter.
   */
  fun applyFilter() {
    navigationManager.navigateBackWithResult(
      "StatementsFilter",
      filterFlow.value
    )
  }

  fun resetFilter() {
    statementFilterUseCase.reset()
  }
}
