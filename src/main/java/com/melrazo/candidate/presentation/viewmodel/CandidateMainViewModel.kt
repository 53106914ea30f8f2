/*
 * Turns bottom-menu clicks on five navigation graphs into screen changes. A click goes through a
 * handler from onItemClickListener, which emits the graph id into a shared flow from
 * viewModelScope. navigateByMenuItemId turns an id into a root-screen request on NavigationManager
 * and publishes that id through selectedMenuItemId. setNavigator and removeNavigator hand the
 * host's Navigator to the same manager.
 */
package com.melrazo.candidate.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Navigator
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.isMock
import com.melrazo.core.presentation.extension.dispose
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.melrazo.candidate.cvs.R as CvsR
import com.melrazo.candidate.vacancies.R as VacanciesR
import com.melrazo.messages.R as MessagesR
import com.melrazo.misc.R as MiscR
import com.melrazo.services.R as ServicesR

class CandidateMainViewModel(
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * Holds the launch for the latest click, so the next click can dispose of it before emitting
     * its own id.
     */
    private var clickBottomNavigationItemJob: Job? = null
    /**
     * Built with no replay and no extra buffer, so an id reaches only collectors present when it
     * is emitted.
     */
    private val selectedMenuItemIdFlow: MutableSharedFlow<Int> = MutableSharedFlow()

    private val _selectedMenuItemId: MutableLiveData<Int> = MutableLiveData()
    val selectedMenuItemId: LiveData<Int> = _selectedMenuItemId

    private val _isMenuBottomVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isMenuBottomVisible: LiveData<Boolean> = _isMenuBottomVisible

    init {
        isMock()
        selectedMenuItemIdFlow
            .onEach { navigateByMenuItemId(it) }
            .launchIn(viewModelScope)
    }

    /**
     * A getter, so every read builds a fresh set. All five graph ids map to the same bound
     * handler, so a click on any of them ends in clickBottomNavigationItem with that id.
     */
    val onItemClickListener: Set<Pair<Int, (Int) -> Unit>>
        get() = setOf(
            VacanciesR.id.graphCandidateVacancies to ::clickBottomNavigationItem,
            CvsR.id.graphCvs to ::clickBottomNavigationItem,
            MessagesR.id.graphMessages to ::clickBottomNavigationItem,
            ServicesR.id.graphServices to ::clickBottomNavigationItem,
            MiscR.id.graphMisc to ::clickBottomNavigationItem,
        )

    fun setNavigator(navigator: Navigator) {
        navigationManager.setNavigator(navigator)
    }

    fun removeNavigator() {
        navigationManager.removeNavigator()
    }

    private fun clickBottomNavigationItem(resId: Int) {
        // Drop a pending emission so only the latest click is delivered
        clickBottomNavigationItemJob?.dispose()
        clickBottomNavigationItemJob = viewModelScope.launch {
            selectedMenuItemIdFlow.emit(resId)
        }
    }

    private fun navigateByMenuItemId(resId: Int) {
        // An id outside these five matches no branch, so nothing is navigated and the selected
        // item keeps its old value.
        when (resId) {
            VacanciesR.id.graphCandidateVacancies -> {
                navigationManager.newRootScreen { vacancies.main() }
                // postValue hands the value to the main thread; if several ids are posted before
                // it runs, observers see only the last one.
                _selectedMenuItemId.postValue(resId)
            }
            CvsR.id.graphCvs -> {
                navigationManager.newRootScreen { candidates.main() }
                _selectedMenuItemId.postValue(resId)
            }

            MessagesR.id.graphMessages -> {
                navigationManager.newRootScreen { messages.main() }
                _selectedMenuItemId.postValue(resId)
            }
            ServicesR.id.graphServices -> {
                navigationManager.newRootScreen { services.main() }
                _selectedMenuItemId.postValue(resId)
            }
            MiscR.id.graphMisc -> {
                navigationManager.newRootScreen { misc.main() }
                _selectedMenuItemId.postValue(resId)
            }
        }
    }
}
