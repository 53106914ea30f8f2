/*
 * Backs the vacancies screen container by following the authorization state and turning it into
 * toolbar content, with a create-vacancy button only for authorized users.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R
import com.melrazo.core.domain.models.app.ToolbarData
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.viewmodel.BaseViewModel

class EmployerVacanciesViewModel(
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
        // distinctUntilChanged skips repeated states, so the toolbar is rebuilt only when
        // authorization flips; for each value, authorized is posted before the toolbar.
        authRepo.observeAuthorized().distinctUntilChanged()
            .doOnNext { _authorized.postValue(it) }
            .map { getToolbarData(it) }
            .doOnNext { _toolbarData.postValue(it) }
            .subscribeUntilCleared()
    }

    fun onBackPressedFragment() {
        // Back on this screen minimizes the app instead of popping a screen.
        resourcesRepo.minimizeApp()
    }

    fun getToolbarData(authorized: Boolean): ToolbarData {
        // The button action captures this view model, so tapping it navigates to vacancy creation.
        return if (authorized) {
            //Toolbar with create button
            ToolbarData(
                title = app.getString(R.string.fragment_main_menu_vacancies),
                actionIconResId = R.drawable.ic_plus_blue,
                clickActionIconAction = { clickCreateVacancyButton() }
            )
        } else {
            //Toolbar without button
            ToolbarData(title = app.getString(R.string.fragment_main_menu_vacancies))
        }
    }

    fun clickCreateVacancyButton() {
        navigationManager.navigateTo { vacancies.createVacancy() }
    }
}
