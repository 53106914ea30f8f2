/*
 * Loads the planned services of an appeal for one individual plan and publishes the outcome and a
 * loading flag as state flows. loadEntities raises the flag, wraps the repository call in a Result
 * so a failure is stored rather than thrown, emits that Result and then lowers the flag.
 */
package com.melrazo.services.data.usecase.appeal

import com.melrazo.core.domain.models.services.appeal.IndividualPlanPlannedServiceDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.services.domain.repo.ServicesRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppealPlannedServicesUseCase(
    private val servicesRepo: ServicesRepo,
    private val individualPlanItem: IndividualPlanItem
) {
    private val planId: String get() = individualPlanItem.planId

    private val _inProgressStateFlow = MutableStateFlow(false)
    val inProgressFlow: StateFlow<Boolean> get() = _inProgressStateFlow.asStateFlow()

    /**
     * Null until the first load completes, so observers can tell not loaded apart from an empty
     * list.
     */
    private val _plannedServicesFlow = MutableStateFlow<Result<List<IndividualPlanPlannedServiceDTO>>?>(null)
    val plannedServicesFlow: StateFlow<Result<List<IndividualPlanPlannedServiceDTO>>?> get() = _plannedServicesFlow.asStateFlow()


    suspend fun loadEntities(): Result<List<IndividualPlanPlannedServiceDTO>> {
        _inProgressStateFlow.emit(true)

        return runCatching {
            servicesRepo.getIndividualPlanAppealPlannedServices(planId)
        }.also {
            _plannedServicesFlow.emit(it)
        }.also {
            _inProgressStateFlow.emit(false)
        }
    }
}
