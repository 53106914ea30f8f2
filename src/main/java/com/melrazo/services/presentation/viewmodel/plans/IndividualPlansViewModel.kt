/*
 * Exposes a single paged list of individual plans and sends plan selection and the support button
 * to navigation. The paging flow is cached in viewModelScope, so collectors share loaded pages
 * until the view model is cleared.
 */
package com.melrazo.services.presentation.viewmodel.plans

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.core.data.paging.SimplePagingSource
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.presentation.view.plans.IndividualAllPlansAction
import kotlinx.coroutines.flow.Flow

class IndividualPlansViewModel(
    private val servicesRepo: ServicesRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application,
) : BaseViewModel(app) {

    /**
     * The success payload is read as IndividualPlansPage. A null response or a null success gives
     * an empty record list.
     */
    val items: Flow<PagingData<IndividualPlanItem>> = SimplePagingSource { page, pageSize ->
        val response = servicesRepo.getIndividualPlans(page, pageSize)
        response?.success?.records.orEmpty()
    }.cachedIn(viewModelScope)

    fun onAction(
        plan: IndividualPlanItem,
        action: IndividualAllPlansAction,
    ) {
        navigationManager.navigateTo { services.individualPlan(plan) }
    }

    fun onClickSupport() {
        // The services main screen becomes the root before support measures is pushed, so it is
        // the only screen underneath.
        navigationManager.newRootScreen { services.main() }
        navigationManager.navigateTo { services.supportMeasures() }
    }
}
