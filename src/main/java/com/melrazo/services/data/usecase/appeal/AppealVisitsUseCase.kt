/*
 * Fetches visits for one individual plan's appeal from ServicesRepo and exposes progress and the
 * latest outcome as read-only state flows, updated by each loadEntities call.
 */
package com.melrazo.services.data.usecase.appeal

import com.melrazo.core.domain.models.services.appeal.IndividualPlanVisitDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.services.domain.repo.ServicesRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppealVisitsUseCase(
    private val servicesRepo: ServicesRepo,
    private val individualPlanItem: IndividualPlanItem,
) {
    private val planId: String get() = individualPlanItem.planId

    private val _inProgressStateFlow = MutableStateFlow(false)
    /**
     * Null means no load has finished yet; otherwise it holds the most recent Result.
     */
    private val _visitsFlow = MutableStateFlow<Result<List<IndividualPlanVisitDTO>>?>(null)

    val inProgressFlow: StateFlow<Boolean> get() = _inProgressStateFlow.asStateFlow()
    val visitsFlow: StateFlow<Result<List<IndividualPlanVisitDTO>>?> get() = _visitsFlow.asStateFlow()

    // Loads the plan's visits, publishing progress and the outcome (success or failure) to the flows.
    suspend fun loadEntities(): Result<List<IndividualPlanVisitDTO>> {
        _inProgressStateFlow.emit(true)

        // An exception thrown by the repository becomes a failed Result, so the caller receives a
        // failure instead of the exception.
        val result = runCatching { servicesRepo.getIndividualPlanAppealVisits(planId) }

        _visitsFlow.emit(result)
        // Progress clears only after the visits flow is updated, so a finished load is never shown
        // without its outcome.
        _inProgressStateFlow.emit(false)
        return result
    }
}
