/*
 * Keeps an editable document request filter as a statement part plus a document number, and
 * publishes their latest combination as one DocRequestFilter. The statement part goes to
 * StatementFilterModel and is read back through its statementFilterFlow, while the number lives in
 * a local state flow. update and reset push a whole filter into both halves, and selectDocNumber
 * changes only the number.
 */
package com.melrazo.services.domain.models.statement

import androidx.compose.runtime.Stable
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.StatementFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

@Stable
class DocRequestFilterModel(initFilter: DocRequestFilter) {

    val statementModel = StatementFilterModel(initFilter.toStatementFilter())


    private val _docNumberFlow = MutableStateFlow<String?>(initFilter.docNumber)
    val docNumberFlow: StateFlow<String?> get() = _docNumberFlow.asStateFlow()

    /**
     * Declared after _docNumberFlow so that flow already exists when this initializer runs; the
     * two halves are set one after another in update, so a collector may briefly see the new
     * statement part with the old number.
     */
    val filterFlow: Flow<DocRequestFilter> = combine(
        statementModel.statementFilterFlow,
        docNumberFlow
    ) { filter, docNumber ->
        DocRequestFilter(
            docNumber = docNumber,
            services = filter.services,
            states = filter.states,
            startDate = filter.startDate,
            endDate = filter.endDate,
        )
    }

    // An empty number clears the filter
    fun selectDocNumber(docNumber: String) {
        _docNumberFlow.update { docNumber.ifEmpty { null } }
    }

    fun reset() {
        update(DocRequestFilter.defaultFilter)
    }

    fun update(filter: DocRequestFilter) {
        statementModel.update(filter.toStatementFilter())
        _docNumberFlow.update { filter.docNumber }

    }


}

private fun DocRequestFilter.toStatementFilter(): StatementFilter = StatementFilter(
    services,
    states,
    startDate,
    endDate
)
