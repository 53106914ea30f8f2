/*
 * Provides one paged list of calendar tasks for each calendar service state and passes screen
 * actions to navigation. All flows are built when the view model is created and are cached in
 * viewModelScope, so repeated getItems calls share pages already loaded.
 */
package com.melrazo.services.presentation.viewmodel.mycalendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.google.gson.Gson
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.data.paging.SimplePagingSource
import com.melrazo.core.domain.models.dto.DownloadFormFileDTO
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.extension.showDownloadDialog

class MyCalendarViewModel(
    private val servicesRepo: ServicesRepo,
    private val navigationManager: NavigationManager,
    private val gson: Gson,
) : ViewModel() {

    /**
     * Every CalendarServiceState entry gets its own source. A null response or a missing success
     * becomes an empty record list.
     */
    private val _itemsFlowsMap = CalendarServiceState.entries.associateWith { serviceState ->
        SimplePagingSource { page, pageSize ->
            val dto = servicesRepo.getMyCalendarTasks(page, pageSize, serviceState)
            dto?.success?.records.orEmpty()
        }.cachedIn(viewModelScope)
    }

    /**
     * The map holds a key for every enum entry, so the non-null assertion always finds a value.
     */
    fun getItems(serviceState: CalendarServiceState) =
        _itemsFlowsMap[serviceState]!!

    fun onClickSupportMeasures() {
        // The root is replaced first, so support measures opens on top of the services main
        // screen.
        navigationManager.newRootScreen { services.main() }
        navigationManager.navigateTo { services.supportMeasures() }
    }

    /**
     * Each elvis return stops silently: a request without a url, target system or method shows no
     * dialog.
     */
    fun onDownloadResult(bffRequest: FJBffRequest) {
        navigationManager.showDownloadDialog(
            DownloadFormFileDTO(
                url = bffRequest.url ?: return,
                targetSystem = bffRequest.targetSystem ?: return,
                urlMethod = bffRequest.urlMethod?.name ?: return,
                fileName = "event_result",
            ),
            gson = gson,
        )
    }
}
