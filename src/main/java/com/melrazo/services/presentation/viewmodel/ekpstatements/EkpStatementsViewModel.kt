/*
 * Drives a filterable, paged list of education applications. A filter model feeds a StateFlow of
 * the current filter. Each new filter cancels the previous paging stream and starts a fresh
 * SimplePagingSource that asks ServicesRepo for pages with that filter. The filter screen opens
 * through NavigationManager with the current filter, and its result returns through a result
 * listener into the filter model, which restarts paging. Clicking a statement goes to a details
 * screen or to a dynamic form, chosen by the action's app code.
 */
package com.melrazo.services.presentation.viewmodel.ekpstatements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.core.data.paging.SimplePagingSource
import com.melrazo.core.domain.models.services.EkpEducationApplicationDTO
import com.melrazo.core.domain.models.services.EkpStatementFilter
import com.melrazo.core.domain.models.services.ServiceActionAppCode
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.services.domain.models.statement.EkpStatementFilterModel
import com.melrazo.services.domain.repo.ServicesRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class EkpStatementsViewModel(
    private val servicesRepo: ServicesRepo,
    private val navigationManager: NavigationManager
) : ViewModel() {

    /**
     * Holds the user's chosen filter, starting from the default; only the result listener set in
     * clickFilterButton updates it.
     */
    private val filterModel = EkpStatementFilterModel(EkpStatementFilter.defaultFilter)

    /**
     * Started eagerly with the default value, so value is readable in clickFilterButton even
     * before anything collects this flow.
     */
    private val filterFlow: StateFlow<EkpStatementFilter> = filterModel.statementFilterFlow
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            EkpStatementFilter.defaultFilter
        )

    // Each filter change restarts paging with a fresh source
    val statements: StateFlow<PagingData<EkpEducationApplicationDTO>> = filterFlow.transformLatest { filter ->
        filter.copy(
            programs = filter.programs.orEmpty().toSet(),
            states = filter.states.orEmpty().toSet()
        ).let {
            // The request uses a copy of the filter in which null programs or states become empty
            // sets and duplicates are dropped. A null response or null result counts as an empty
            // page.
            emitAll(
                SimplePagingSource { nextPage, pageSize ->
                    servicesRepo.getEkpStatements(
                        page = nextPage,
                        pageSize = pageSize,
                        filter = it
                    )?.result ?: emptyList()
                }
            )
        }
    }.cachedIn(viewModelScope)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PagingData.from(emptyList())
        )

    /**
     * Builds a new flow on each access; it emits true while the current filter equals the default,
     * as it does right after start-up.
     */
    val filterEmptyFlow: Flow<Boolean>
        get() = filterFlow.mapLatest { it == EkpStatementFilter.defaultFilter }

    fun onClickStatement(statement: EkpEducationApplicationDTO, action: ActionDTO) {
        // The two task-opening codes show statement details; any other code opens a dynamic form
        // of type EkpStatement built from the same request.
        when (action.appCode) {
            ServiceActionAppCode.EducationListTaskOpen,
            ServiceActionAppCode.TaskListApplicationOpen -> {
                navigationManager.navigateTo {
                    services.ekpStatementDetails(action.actionBffRequest)
                }
            }

            else -> {
                navigationManager.navigateTo {
                    services.dynamicFormFragment(
                        ConfigurableForm(
                            action.actionBffRequest,
                            DynamicFormType.EkpStatement
                        )
                    )
                }
            }
        }
    }

    fun clickFilterButton() {
        // The listener is registered before navigating so the filter screen's result reaches
        // filterModel, making filterFlow emit and statements reload.
        navigationManager.setResultListener<EkpStatementFilter>(
            "StatementsFilter",
        ) { result ->
            filterModel.update(result)
        }
        navigationManager.navigateTo {
            // The filter screen receives the current filter, so it opens with the choices already
            // applied.
            services.ekpStatementsFilter(filterFlow.value)
        }
    }

    companion object {
        /**
         * Same key text as the one passed to setResultListener in clickFilterButton.
         */
        const val NAVIGATION_RESULT_KEY = "StatementsFilter"
    }

}
