/*
 * Holds a statement filter as four separate state flows (services, states, start date, end date)
 * seeded from the initial filter, and publishes their combination as one StatementFilter stream.
 * The select and unselect methods each change one part. The date setters keep the start from
 * falling after the end. update and reset overwrite all four parts at once.
 */
package com.melrazo.services.domain.models.statement

import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class StatementFilterModel(initFilter: StatementFilter) {

    private val _selectedMeasuresFlow = MutableStateFlow(initFilter.services)
    val selectedMeasuresFlow get() = _selectedMeasuresFlow.asStateFlow()
    private val _selectedStatesFlow = MutableStateFlow(initFilter.states)
    val selectedStatesFlow get() = _selectedStatesFlow.asStateFlow()
    private val _selectedStartDateFlow  = MutableStateFlow(initFilter.startDate)
    val selectedStartDateFlow get() = _selectedStartDateFlow.asStateFlow()
    private val _selectedEndDateFlow = MutableStateFlow(initFilter.endDate)
    val selectedEndDateFlow get() = _selectedEndDateFlow.asStateFlow()


    /**
     * Since every source is a StateFlow that already holds a value, a filter is emitted as soon as
     * this is collected, and a new one follows whenever any part changes.
     */
    val statementFilterFlow: Flow<StatementFilter> = combine(
        selectedMeasuresFlow,
        selectedStatesFlow,
        selectedStartDateFlow,
        selectedEndDateFlow,
    ) { selectedMeasures, selectedStates, selectedStartDate, selectedEndDate ->
        StatementFilter(
            selectedMeasures, selectedStates, selectedStartDate, selectedEndDate
        )
    }

    // Clears an end date that would fall before the new start date.
    fun selectStartDate(date: Long?) {
        _selectedStartDateFlow.update { date }
        // A null start only clears the start and leaves the end as it is.
        date?.let {
            // Equal dates pass the check, so a start and end of 10 and 10 stay together.
            _selectedEndDateFlow.update { endDate ->
                endDate?.takeIf { endDate -> endDate >= it }
            }
        }
    }

    // Clears a start date that would fall after the new end date.
    fun selectEndDate(date: Long?) {
        _selectedEndDateFlow.update { date }
        date?.let {
            _selectedStartDateFlow.update { startDate ->
                startDate?.takeIf { startDate -> startDate <= it }
            }
        }
    }

    /**
     * Start is set before end, so selectDate(30, 25) on a range of 10 to 20 first clears end 20
     * (it is below 30), then sets end 25, which in turn clears start 30, leaving start null and
     * end 25.
     */
    fun selectDate(startDate: Long?, endDate: Long?) {
        selectStartDate(startDate)
        selectEndDate(endDate)
    }

    fun selectService(service: SznServicesDTO) {
        // A null collection counts as empty, so the first selection creates one.
        _selectedMeasuresFlow.update { it.orEmpty() + service }
    }

    fun unselectService(service: SznServicesDTO) {
        // Removing the last item leaves an empty collection, not null.
        _selectedMeasuresFlow.update { it.orEmpty() - service }
    }

    fun selectState(state: SznApplicationStateDTO) {
        _selectedStatesFlow.update { it.orEmpty() + state }
    }

    fun unselectState(state: SznApplicationStateDTO) {
        _selectedStatesFlow.update { it.orEmpty() - state }
    }

    fun reset() {
        update(StatementFilter.defaultFilter)
    }

    /**
     * The fields are written one after another and skip the date ordering check, so collectors of
     * the combined flow may briefly see old and new values mixed.
     */
    fun update(filter: StatementFilter) {
        _selectedMeasuresFlow.update { filter.services }
        _selectedStatesFlow.update { filter.states }
        _selectedStartDateFlow.update { filter.startDate }
        _selectedEndDateFlow.update { filter.endDate }
    }
}
