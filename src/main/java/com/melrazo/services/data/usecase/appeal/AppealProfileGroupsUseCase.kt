/*
 * Fetches the profile groups of an appeal for one individual plan and exposes them with a progress
 * flag through state flows. Each loadEntities call emits true, captures success or failure of the
 * repository call as a Result, publishes it and only then emits false, so the result is visible
 * before loading ends.
 */
package com.melrazo.services.data.usecase.appeal

import com.melrazo.core.domain.models.services.appeal.IndividualPlanProfileGroupDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.services.domain.repo.ServicesRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppealProfileGroupsUseCase(
    private val servicesRepo: ServicesRepo,
    private val individualPlanItem: IndividualPlanItem
) {

    private val planId: String get() = individualPlanItem.planId

    private val _inProgressStateFlow = MutableStateFlow(false)
    val inProgressFlow: StateFlow<Boolean> get() = _inProgressStateFlow.asStateFlow()

    /**
     * Stays null before any load, and after a load holds either the groups or the caught
     * exception.
     */
    private val _profileGroupFlow = MutableStateFlow<Result<List<IndividualPlanProfileGroupDTO>>?>(null)
    val profileGroupFlow: StateFlow<Result<List<IndividualPlanProfileGroupDTO>>?> get() = _profileGroupFlow.asStateFlow()


    suspend fun loadEntities(): Result<List<IndividualPlanProfileGroupDTO>> {
        _inProgressStateFlow.emit(true)

        return runCatching {
            servicesRepo.getIndividualPlanAppealProfileGroups(planId)
        }.also {
            _profileGroupFlow.emit(it)
        }.also {
            _inProgressStateFlow.emit(false)
        }
    }


}
