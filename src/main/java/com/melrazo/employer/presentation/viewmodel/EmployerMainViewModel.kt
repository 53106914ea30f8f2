/*
 * Forwards a Cicerone Navigator to the injected NavigationManager and clears it again, so the
 * screen hosting this view model can attach and detach its navigator there.
 */
package com.melrazo.employer.presentation.viewmodel

import android.app.Application
import com.github.terrakok.cicerone.Navigator
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.viewmodel.BaseViewModel

class EmployerMainViewModel(
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    fun setNavigator(navigator: Navigator) {
        navigationManager.setNavigator(navigator)
    }

    fun removeNavigator() {
        navigationManager.removeNavigator()
    }

}
