/*
 * Drives the CV list screen's toolbar from the authorization state. Each distinct value from
 * authRepo.observeAuthorized is posted to authorized and then mapped into ToolbarData. Authorized
 * users get a coloured title and a plus action that opens a create-or-import sheet, while others
 * get only the title. A back press minimizes the app.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.cvs.extension.showResumeCreateOrImportFromProfileBottomSheet
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.ToolbarData
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.viewmodel.BaseViewModel

class CandidateCvsViewModel(
        authRepo: AuthRepo,
        private val resourcesRepo: ResourcesRepo,
        private val navigationManager: NavigationManager,
        app: Application
) : BaseViewModel(app) {

    private val _authorized = MutableLiveData<Boolean>()
    val authorized: LiveData<Boolean> = _authorized

    private val _toolbarData = MutableLiveData<ToolbarData>()
    val toolbarData: LiveData<ToolbarData> = _toolbarData

    init {
        // distinctUntilChanged stops a repeated state from rebuilding the toolbar. postValue lets
        // the stream emit off the main thread.
        subscribeUntilCleared(authRepo.observeAuthorized()
                .distinctUntilChanged()
                .doOnNext { authorized -> _authorized.postValue(authorized) }
                .map { authorized -> getToolbarData(authorized) }
                .doOnNext {  newToolbarData -> _toolbarData.postValue(newToolbarData) })
    }

    fun onBackPressedFragment() {
        resourcesRepo.minimizeApp()
    }

    /**
     * The action lambda captures this view model, so tapping the toolbar icon calls back into
     * navigateToCvCreate.
     */
    private fun getToolbarData(authorized: Boolean) =
            if (authorized) ToolbarData(
                    title = app.getString(R.string.fragment_main_menu_cv),
                    backgroundColor = R.color.colorBackground,
                    actionIconResId = R.drawable.ic_plus_blue,
                    clickActionIconAction = { navigateToCvCreate() }
            )
            else ToolbarData(app.getString(R.string.fragment_main_menu_cv))

    /**
     * Both choices lead to the same CV creation route; importing differs only by passing
     * isImportFromProfile = true.
     */
    private fun navigateToCvCreate() {
        navigationManager.showResumeCreateOrImportFromProfileBottomSheet(
                onCreateNewButtonClick =  { navigationManager.navigateTo { candidates.createCv() } },
                onImportFromProfileButtonClick = { navigationManager.navigateTo { candidates.createCv(isImportFromProfile = true) } }
        )
    }

}
