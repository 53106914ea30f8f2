/*
 * Holds each field of an EKP statement filter in its own state flow so a screen can edit them one
 * at a time, and rebuilds the full EkpStatementFilter from their latest values in
 * statementFilterFlow. Text fields are replaced as given, with no change to empty strings, while
 * states and programs are sets changed one item at a time. update and reset overwrite all five
 * flows together.
 */
package com.melrazo.services.domain.models.statement

import androidx.compose.runtime.Stable
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.services.EkpStatementFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

@Stable
class EkpStatementFilterModel(initFilter: EkpStatementFilter) {

    private val _studentNameFlow = MutableStateFlow<String?>(initFilter.studentName)
    private val _docNumberFlow = MutableStateFlow<String?>(initFilter.docNumber)
    private val _contractNumberFlow = MutableStateFlow<String?>(initFilter.contractNumber)
    val studentNameFlow get() = _studentNameFlow.asStateFlow()

    fun setStudentName(studentName: String?) {
        _studentNameFlow.update { studentName }
    }

    val docNumberFlow get() = _docNumberFlow.asStateFlow()

    fun setDocNumber(docNumber: String?) {
        _docNumberFlow.update { docNumber }
    }

    val contractNumberFlow get() = _contractNumberFlow.asStateFlow()

    fun setContractNumber(contractNumber: String?) {
        _contractNumberFlow.update { contractNumber }
    }


    private val _selectedStatesFlow = MutableStateFlow<Set<TypeDTO>?>(initFilter.states)
    val selectedStatesFlow get() = _selectedStatesFlow.asStateFlow()

    /**
     * A null set counts as empty, so selecting A from null gives {A}, and selecting an item
     * already present leaves the set unchanged.
     */
    fun selectState(state: TypeDTO) {
        _selectedStatesFlow.update { (it ?: emptySet()) + state }
    }

    /**
     * Unselecting from null yields an empty set rather than null, so after this call the states
     * are never null.
     */
    fun unselectState(state: TypeDTO) {
        _selectedStatesFlow.update { (it ?: emptySet()) - state }
    }

    private val _selectedProgramsFlow = MutableStateFlow<Set<TypeDTO>?>(initFilter.programs)
    val selectedProgramsFlow get() = _selectedProgramsFlow.asStateFlow()

    fun selectProgram(program: TypeDTO) {
        _selectedProgramsFlow.update { (it ?: emptySet()) + program }
    }

    fun unselectProgram(program: TypeDTO) {
        _selectedProgramsFlow.update { (it ?: emptySet()) - program }
    }

    fun reset() {
        update(EkpStatementFilter.defaultFilter)
    }

    /**
     * Each flow is set separately, so a collector of statementFilterFlow may see a mix of old and
     * new fields until the last one changes.
     */
    fun update(filter: EkpStatementFilter) {
        _selectedProgramsFlow.update { filter.programs }
        _selectedStatesFlow.update { filter.states }
        _studentNameFlow.update { filter.studentName }
        _docNumberFlow.update { filter.docNumber }
        _contractNumberFlow.update { filter.contractNumber }
    }

    /**
     * Must stay below the five backing flows, because this initializer reads them through their
     * getters when the object is built.
     */
    val statementFilterFlow = combine(
        selectedProgramsFlow,
        selectedStatesFlow,
        studentNameFlow,
        docNumberFlow,
        contractNumberFlow

    ) { programs, states, studentName, docNumber, contractNumber ->
        EkpStatementFilter(
            studentName = studentName,
            docNumber = docNumber,
            contractNumber = contractNumber,
            programs = programs,
            states = states
        )
    }
}
