/*
 * Builds the statement filter screen's state from two repositories: one for statement states and
 * one for programs. `loadEntities` fills both. The two repos' error and progress flows are merged
 * into one of each for the caller, and their value lists are exposed as given. The filter
 * selection itself lives in `model`, which starts from the filter passed in.
 */
package com.melrazo.services.data.usecase

import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.services.EkpStatementFilter
import com.melrazo.services.domain.models.statement.EkpStatementFilterModel
import com.melrazo.services.domain.repo.EkpProgramsRepo
import com.melrazo.services.domain.repo.EkpStatementStatesRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class EkpStatementFilterUseCase(
    private val statesRepo: EkpStatementStatesRepo,
    private val programsRepo: EkpProgramsRepo,
    initFilter: EkpStatementFilter
) {

    val model = EkpStatementFilterModel(initFilter)

    /**
     * The two loads run one after another, so the programs load starts only after the states call
     * returns.
     */
    suspend fun loadEntities() {
        statesRepo.loadEntities()
        programsRepo.loadEntities()
    }

    // First non-null error of the two repos
    val errorStateFlow: Flow<Throwable?> = combine(
        statesRepo.errorFlow, programsRepo.errorFlow
    ) { s, m ->
        s ?: m
    }

    /**
     * True while either repo reports loading; like any `combine`, it emits only once both source
     * flows have a value.
     */
    val inProgressStateFlow: Flow<Boolean> = combine(
        statesRepo.inProgressFlow, programsRepo.inProgressFlow
    ) { s, m ->
        s || m
    }

    /**
     * Returns the repo's own `StateFlow`, so callers see updates from every later `loadEntities`
     * call.
     */
    val statesStateFlow: StateFlow<List<TypeDTO>> get() {
        return statesRepo.valuesFlow
    }

    val programsStateFlow: StateFlow<List<TypeDTO>> get() {
        return programsRepo.valuesFlow
    }

    fun reset() {
        model.reset()
    }

}
