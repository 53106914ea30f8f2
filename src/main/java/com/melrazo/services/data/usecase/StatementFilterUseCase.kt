/*
 * Works like the programs variant, but for support measures. It gets statement states and support
 * measures from two repos and merges their error and loading signals into one flow each. It
 * exposes their lists typed as DTOs and keeps the user's selection in a `StatementFilterModel`
 * seeded from `initFilter`.
 */
package com.melrazo.services.data.usecase

import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.services.domain.models.statement.StatementFilterModel
import com.melrazo.services.domain.repo.StatementMeasuresRepo
import com.melrazo.services.domain.repo.StatementStatesRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class StatementFilterUseCase(
    private val statesRepo: StatementStatesRepo,
    private val measuresRepo: StatementMeasuresRepo,
    initFilter: StatementFilter
) {

    val model = StatementFilterModel(initFilter)

    /**
     * States load first; the measures load begins once the states call returns.
     */
    suspend fun loadEntities() {
        statesRepo.loadEntities()
        measuresRepo.loadEntities()
    }

    // First non-null error of the two repos
    val errorStateFlow: Flow<Throwable?> = combine(
        statesRepo.errorFlow, measuresRepo.errorStateFlow
    ) { s, m ->
        s ?: m
    }

    /**
     * Goes true while either repo is busy, e.g. states done but measures still loading gives true.
     * It emits only after both flows have produced a value.
     */
    val inProgressStateFlow: Flow<Boolean> = combine(
        statesRepo.inProgressFlow, measuresRepo.inProgressStateFlow
    ) { s, m ->
        s || m
    }

    val statesStateFlow: StateFlow<List<SznApplicationStateDTO>> get() {
        return statesRepo.valuesFlow
    }

    /**
     * Hands out the repo's flow directly rather than a copy.
     */
    val supportMeasuresStateFlow: StateFlow<List<SznServicesDTO>> get() {
        return measuresRepo.valuesFlow
    }

    /**
     * Only the filter model is reset; the lists already loaded in the repos stay as they are.
     */
    fun reset() {
        model.reset()
    }

}
