/*
 * Loads a plan's services once, when the view model is created, and splits them into two paging
 * streams: required and recommended. Both streams start as empty paging data and are replaced by
 * the loaded lists.
 */
package com.melrazo.services.presentation.individual_plan_services

import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.services.data.dto.plan.IndividualPlanServiceDTO
import com.melrazo.services.domain.repo.ServicesRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IndividualPlanServicesViewModel(
    planId: String,
    private val servicesRepo: ServicesRepo,
) : BaseViewModel() {

    private val _requiredItems = MutableStateFlow<PagingData<IndividualPlanServiceDTO>>(PagingData.empty())
    val requiredItems: Flow<PagingData<IndividualPlanServiceDTO>> = _requiredItems
    private val _recommendedItems = MutableStateFlow<PagingData<IndividualPlanServiceDTO>>(PagingData.empty())
    val recommendedItems: Flow<PagingData<IndividualPlanServiceDTO>> = _recommendedItems

    init {
        viewModelScope.launch {
            // This is the only load: a single call with 0 and 1000 as arguments, so no further
            // pages are ever requested.
            val result = runCatching { servicesRepo.getIndividualPlanServices(planId, 0, 1000) }
            // On failure both flows show no items and the error as their first load's state
            if (result.isFailure) {
                val states = LoadStates(
                    LoadState.Error(result.exceptionOrNull()!!), LoadState.NotLoading(false), LoadState.NotLoading(false)
                )
                _requiredItems.emit(PagingData.empty(states))
                _recommendedItems.emit(PagingData.empty(states))
                return@launch
            }
            // A null result or null records gives an empty list, so both flows emit empty paging
            // data.
            val list = result.getOrNull()?.records ?: emptyList()
            _requiredItems.emit(PagingData.from(list.filter { it.isRequired == true }))
            // Only an explicit true counts as required, so items whose flag is false or null both
            // go to the recommended list.
            _recommendedItems.emit(PagingData.from(list.filter { it.isRequired != true }))
        }
    }

    fun onDownloadButtonClick(dto: IndividualPlanServiceDTO) {

    }
}
