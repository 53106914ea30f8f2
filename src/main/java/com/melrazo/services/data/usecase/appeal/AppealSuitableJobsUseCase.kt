/*
 * Fetches suitable jobs for one individual plan's appeal from ServicesRepo and exposes progress
 * and the latest outcome as read-only state flows. Each loadEntities call raises progress, stores
 * the wrapped result, then lowers progress.
 */
package com.melrazo.services.data.usecase.appeal

import com.melrazo.core.domain.models.services.appeal.SuitableJobDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.services.domain.repo.ServicesRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppealSuitableJobsUseCase(
    private val servicesRepo: ServicesRepo,
    private val individualPlanItem: IndividualPlanItem,
) {
    private val planId: String get() = individualPlanItem.planId

    private val _inProgressStateFlow = MutableStateFlow(false)
    /**
     * Stays null until the first load finishes, then holds the latest success or failure, which
     * each later load replaces.
     */
    private val _suitableJobFlow = MutableStateFlow<Result<List<SuitableJobDTO>>?>(null)

    val inProgressFlow: StateFlow<Boolean> get() = _inProgressStateFlow.asStateFlow()
    val suitableJobFlow: StateFlow<Result<List<SuitableJobDTO>>?> get() = _suitableJobFlow.asStateFlow()

    // Loads the plan's suitable jobs, publishing progress and the outcome (success or failure) to the flows.
    suspend fun loadEntities(): Result<List<SuitableJobDTO>> {
        _inProgressStateFlow.emit(true)

        val result = runCatching { servicesRepo.getIndividualPlanAppealSuitableJobs(planId) }

        // The outcome is published before progress drops, so an observer that sees false already
        // finds this load's result.
        _suitableJobFlow.emit(result)
        _inProgressStateFlow.emit(false)
        return result
    }
}
