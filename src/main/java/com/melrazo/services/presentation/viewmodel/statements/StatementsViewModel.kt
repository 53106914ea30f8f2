/*
 * Shows a user's statements as two paged lists, active and completed, built from one shared filter
 * and the list of statement states loaded from a repository. The filter lives in a filter model
 * and is mirrored eagerly into a state flow, so its current value is always readable. Each list
 * waits for the states to load, then rebuilds its paging stream whenever the states or the filter
 * change. The filter screen's result is written back into the filter model, and tapping a
 * statement routes by the action's app code to details, a rating dialog or a dynamic form.
 */
package com.melrazo.services.presentation.viewmodel.statements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.core.data.paging.SimplePagingSource
import com.melrazo.core.domain.models.services.ServiceActionAppCode
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.educationProgramId
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.services.domain.models.filterStates
import com.melrazo.services.domain.models.statement.StatementFilterModel
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.domain.repo.StatementStatesRepo
import com.melrazo.services.extension.showRateStatementDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class StatementsViewModel(
    private val servicesRepo: ServicesRepo,
    private val statementStatesRepo: StatementStatesRepo,
    private val navigationManager: NavigationManager,
) : ViewModel() {
    private val filterModel: StatementFilterModel = StatementFilterModel(initFilter = StatementFilter.defaultFilter)
    /**
     * Started eagerly so that filterFlow.value reflects the latest filter even when nobody
     * collects it, which clickFilterButton relies on.
     */
    private val filterFlow: StateFlow<StatementFilter> = filterModel.statementFilterFlow
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = StatementFilter.defaultFilter)

    val inProgressFlow: StateFlow<Boolean>
        get() = statementStatesRepo.inProgressFlow
    val errorFlow: StateFlow<Throwable?>
        get() = statementStatesRepo.errorFlow
    private val availableStatesFlow: StateFlow<List<SznApplicationStateDTO>?>
        get() = statementStatesRepo.valuesFlow

    /**
     * True only while the filter equals the default one, so any change made on the filter screen
     * turns it false.
     */
    val filterEmptyFlow: Flow<Boolean>
        get() = filterFlow.mapLatest { it == StatementFilter.defaultFilter }

    /**
     * Nothing is emitted until the states list is non-null; a new states list or a new filter
     * cancels the previous paging stream through flatMapLatest. The filter's states are narrowed
     * to the available active ones.
     */
    private val _pagerActiveFlow: Flow<PagingData<SznApplicationDTO>> = availableStatesFlow
        .filterNotNull()
        .flatMapLatest { statesList ->
            filterFlow.flatMapLatest { filter ->
                statementsPaging(
                    filter.copy(
                        states = filter.states.filterStates(availableStates = statesList, applicationActive = true).toSet()
                    )
                )
            }
        }

    /**
     * cachedIn keeps loaded pages across recollection, and the eager stateIn starts with an empty
     * page so the UI has a value before the states arrive.
     */
    val activeItems: StateFlow<PagingData<SznApplicationDTO>> = _pagerActiveFlow
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.from(emptyList()))

    /**
     * Same pipeline as the active list, but the filter's states are narrowed to the non-active
     * ones.
     */
    private val _pagerCompletedFlow: Flow<PagingData<SznApplicationDTO>> = availableStatesFlow
        .filterNotNull()
        .flatMapLatest { statesList ->
            filterFlow.flatMapLatest { filter ->
                statementsPaging(
                    filter.copy(
                        states = filter.states.filterStates(availableStates = statesList, applicationActive = false).toSet()
                    )
                )
            }
        }

    val completedItems: StateFlow<PagingData<SznApplicationDTO>> = _pagerCompletedFlow
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.from(emptyList()))

    /**
     * Builds a paging stream for one fixed filter, and each page is loaded with that filter's page
     * and page size.
     */
    private fun statementsPaging(filter: StatementFilter): Flow<PagingData<SznApplicationDTO>> {
        return SimplePagingSource { page, pageSize ->
            // An explicitly empty set of states matches nothing, so no request is made
            val request = filter.takeIf { it.states?.isEmpty() != true }
                ?: return@SimplePagingSource emptyList()
            // A null response gives an empty page instead of an error.
            servicesRepo.getStatements(
                page = page,
                pageSize = pageSize,
                filter = request,
            )?.result ?: emptyList()
        }
    }

    /**
     * Starts the states load; until the repository publishes a non-null list, both item flows keep
     * their empty initial page.
     */
    init {
        refreshStates()
    }

    fun onClickStatement(statement: SznApplicationDTO, action: ActionDTO) {
        // Both task-open codes go to the details screen with the action's request; any code not
        // listed falls through to the dynamic form.
        when (action.appCode) {
            ServiceActionAppCode.TaskListApplicationOpen, ServiceActionAppCode.EducationListTaskOpen -> {
                navigationManager.navigateTo { services.statementDetails(action.actionBffRequest) }
            }
            ServiceActionAppCode.EducationCheck -> {
                // A missing or blank program id makes the tap do nothing.
                action.educationProgramId
                    ?.takeUnless(String::isBlank)
                    ?.let { programId ->
                        navigationManager.showRateStatementDialog(courseId = programId)
                    }
            }
            else -> {
                navigationManager.navigateTo {
                    services.dynamicFormFragment(
                        formInfo = ConfigurableForm(
                            formBffTdo = action.actionBffRequest,
                            formType = DynamicFormType.Statement,
                        )
                    )
                }
            }
        }
    }

    fun refreshStates() {
        // The load runs off the main thread, and its progress and errors surface through
        // inProgressFlow and errorFlow.
        viewModelScope.launch(Dispatchers.IO) {
            statementStatesRepo.loadEntities()
        }
    }

    fun clickFilterButton() {
        // The listener is set before navigating, so the filter screen's result reaches the filter
        // model and then flows on to both pagers.
        navigationManager.setResultListener(NAVIGATION_RESULT_KEY) { filter: StatementFilter ->
            filterModel.update(filter)
        }
        // The screen opens with the current filter as its starting value.
        navigationManager.navigateTo { services.statementsFilter(filterFlow.value) }
    }

    companion object {
        const val NAVIGATION_RESULT_KEY = "StatementsFilter"
    }
}
