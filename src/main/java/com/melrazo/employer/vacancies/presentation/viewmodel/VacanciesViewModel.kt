/*
 * Turns the results of the inherited vacancy loading and syncing into VacanciesState values and
 * routes user actions to navigation or to inherited request methods. The base class calls back
 * onModelsSyncLoading, onUpdatedModels and onError. Each callback posts one state to a LiveData
 * that the view observes. Option and delete actions pass through bottom sheets. Each sheet's
 * handler captures the vacancy it was opened for, and those handlers lead to
 * requestUpdateVisibility, requestSynchronize or requestDelete.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.usecase.GetVacanciesUseCase
import com.melrazo.core.data.usecase.UpdateVacancyUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseModelsViewModel
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.data.usecase.CreateVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.DeleteVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.SyncVacanciesUseCase
import com.melrazo.employer.vacancies.extension.showVacanciesOptionsBottomSheet
import com.melrazo.core.extension.showDeleteResumeOrVacancyBottomSheet
import com.melrazo.core.R as CoreR

class VacanciesViewModel(
    appRepo: AppRepo,
    authRepo: AuthRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    getVacanciesUseCase: GetVacanciesUseCase,
    syncVacanciesUseCase: SyncVacanciesUseCase,
    createVacancyUseCase: CreateVacancyUseCase,
    updateVacancyUseCase: UpdateVacancyUseCase,
    deleteVacancyUseCase: DeleteVacancyUseCase,
    app: Application
) : BaseModelsViewModel<VacancyModel>(
    appRepo,
    authRepo,
    resourcesRepo,
    getVacanciesUseCase,
    syncVacanciesUseCase,
    createVacancyUseCase,
    updateVacancyUseCase,
    deleteVacancyUseCase,
    app
        ) {

    /**
     * Only this class writes the state. The view sees it through the read-only LiveData below.
     */
    private val _state = MutableLiveData<VacanciesState>()
    val state = _state as LiveData<VacanciesState>

    /**
     * An empty list gives ShowEmpty and any other list gives ShowList. postValue works from any
     * thread, but if several values are posted before the main thread runs, only the last one is
     * delivered.
     */
    override fun onUpdatedModels(models: List<VacancyModel>) {
        if (models.isEmpty()) {
            setEmptyState()
            return
        }
        _state.postValue(VacanciesState.ShowList(models))
    }

    /**
     * Progress stays on screen until a later callback posts a list, empty or read-only state.
     */
    override fun onModelsSyncLoading() {
        _state.postValue(VacanciesState.ShowProgress)
    }

    /**
     * The read-only state is chosen only for a ServerException whose response type equals
     * TYPE_MANAGER_IS_READONLY. For example, a server error of type "MANAGER_IS_READONLY" shows
     * that state, while any other type or exception goes to ErrorsProcessor with this view model.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is ServerException && throwable.response.type == TYPE_MANAGER_IS_READONLY) {
            setManagerIsReadonlyState()
        } else {
            ErrorsProcessor.processThrowable(resourcesRepo, throwable, this)
        }
    }

    /**
     * Pull-to-refresh uses the same inherited synchronization request as other full syncs.
     */
    fun swipeRefresh() {
        requestSynchronization()
    }

    fun clickCreateVacancyButton() {
        navigationManager.navigateTo { vacancies.createVacancy() }
    }

    fun clickItem(model: VacancyModel) {
        navigationManager.navigateTo { vacancies.vacancyPreview(model) }
    }

    /**
     * Each lambda captures model, so whichever button is pressed in the sheet acts on the vacancy
     * it was opened for.
     */
    fun clickOptionsButton(model: VacancyModel) {
        navigationManager.showVacanciesOptionsBottomSheet(
            model = model,
            onEditButtonClick = { clickItem(model) },
            onArchiveButtonClick = { },
            onMakeVisibleButtonClick = { clickMakeVisibleButton(model) },
            onMakeInvisibleButtonClick = { clickMakeInvisibleButton(model) },
            onSynchronizeButtonClick = { clickSynchronizeButton(model) },
            onDeleteButtonClick = { clickOptionsDeleteButton(model) }
        )
    }

    fun clickUpdatePublishDateButton(model: VacancyModel) {
        requestUpdatePublishDate(model)
    }

    /**
     * Making a vacancy visible means VISIBLE_TO_ALL. Making it invisible, below, means HIDDEN.
     */
    private fun clickMakeVisibleButton(model: VacancyModel) {
        requestUpdateVisibility(model, VisibilityType.VISIBLE_TO_ALL)
    }

    private fun clickMakeInvisibleButton(model: VacancyModel) {
        requestUpdateVisibility(model, VisibilityType.HIDDEN)
    }

    private fun clickSynchronizeButton(model: VacancyModel) {
        requestSynchronize(model)
    }

    private fun clickDeleteButton(model: VacancyModel) {
        requestDelete(model)
    }

    /**
     * Deletion takes two steps. The options sheet opens this confirmation sheet, and only its
     * delete button reaches clickDeleteButton and then requestDelete.
     */
    private fun clickOptionsDeleteButton(model: VacancyModel) {
        navigationManager.showDeleteResumeOrVacancyBottomSheet(
            title = resourcesRepo.getString(R.string.bottom_sheet_vacancy_delete_title),
            text = resourcesRepo.getString(R.string.bottom_sheet_vacancy_delete_text),
            onDeleteClick = { clickDeleteButton(model) }
        )
    }

    /**
     * The empty state's button reuses clickCreateVacancyButton, so it opens the same create screen
     * as the regular create button.
     */
    private fun setEmptyState() {
        _state.postValue(
            VacanciesState.ShowEmpty(
                title = resourcesRepo.getString(CoreR.string.fragment_vacancies_empty_title),
                description = resourcesRepo.getString(CoreR.string.fragment_vacancies_empty_description),
                onButtonClick = ::clickCreateVacancyButton
            )
        )
    }

    /**
     * Unlike the empty state, this state has no button, so the user gets no action from it.
     */
    private fun setManagerIsReadonlyState() {
        _state.postValue(
            VacanciesState.ManagerIsReadonly(
                resourcesRepo.getString(CoreR.string.fragment_vacancies_manager_is_readonly_title),
                resourcesRepo.getString(CoreR.string.fragment_vacancies_manager_is_readonly_description)
            )
        )
    }

    companion object {
        /**
         * Matched exactly against the type field of a server error response in onError.
         */
        private const val TYPE_MANAGER_IS_READONLY = "MANAGER_IS_READONLY"
    }

}
