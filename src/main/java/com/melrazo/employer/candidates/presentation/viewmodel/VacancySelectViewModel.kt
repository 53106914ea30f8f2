/*
 * Supplies the vacancy-specific overrides for BaseModelSelectViewModel. Vacancies come from the
 * employer's vacancy list, and each vacancy's EntityState decides whether it can be marked
 * selected. The chosen vacancy is handed back through NavigationManager. Loading, success and
 * error results all go to one LiveData that the screen observes, and alerts use ResourcesRepo
 * strings with the rounded dialog layout.
 */
package com.melrazo.employer.candidates.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.data.usecase.UpdateVacancyUseCase
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.presentation.viewmodel.base.BaseModelSelectViewModel

import io.reactivex.Single

internal class VacancySelectViewModel(
    updateVacancyUseCase: UpdateVacancyUseCase,
    private val vacanciesRepo: VacanciesRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
) : BaseModelSelectViewModel<VacancyModel>(updateVacancyUseCase) {

    /**
     * Backing LiveData is written with postValue, so updates may come from any thread, and only
     * the latest posted value is sure to reach observers.
     */
    private val _state = MutableLiveData<VacancySelectState>()
    val state: LiveData<VacancySelectState> = _state

    override fun getModels(): Single<List<VacancyModel>> {
        return vacanciesRepo.getVacanciesForEmployer()
    }

    override fun getModelEntityState(model: VacancyModel): EntityState {
        return model.state
    }

    override fun updateSelectedModel(
        models: List<VacancyModel>,
        selectedModel: VacancyModel?
    ): List<VacancyModel> {
        // With no selection the list is returned as is, so any earlier selected flags stay
        // untouched.
        if (selectedModel == null) return models
        // Only publicly visible vacancies can be marked as selected
        return models.map { model ->
            model.takeIf { it.state == EntityState.SEE_TO_ALL }?.copy()?.apply {
                // Visible vacancies are copied before the flag is set, so the input objects are
                // not changed. For example, selectedModel id 5 gives visible id 5 selected = true
                // and visible id 7 selected = false, while a vacancy in another state passes
                // through with its old flag.
                selected = id == selectedModel.id
            } ?: model
        }
    }

    override fun showModerationAlert() {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_vacancy_select_moderation_alert_title)
            message = resourcesRepo.getString(R.string.fragment_vacancy_select_moderation_alert_message)
            positiveButtonText = resourcesRepo.getString(R.string.understandable)
            dialogLayout = R.layout.dialog_simple_rounded_alert
        }
    }

    override fun showPublicationAlert(model: VacancyModel, onPositiveClick: (VacancyModel) -> Unit) {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_vacancy_select_publication_alert_title)
            message = resourcesRepo.getString(R.string.fragment_vacancy_select_publication_alert_message)
            positiveButtonText = resourcesRepo.getString(R.string.make_visible)
            // The handler is wrapped so that it receives the vacancy this alert was shown for.
            this.onPositiveClick = { onPositiveClick(model) }
            negativeButtonText = resourcesRepo.getString(R.string.cancel)
            dialogLayout = R.layout.dialog_simple_rounded_alert
        }
    }

    override fun showNotApprovedAlert() {
        resourcesRepo.showAlert {
            title = resourcesRepo.getString(R.string.fragment_vacancy_select_not_approved_alert_title)
            message = resourcesRepo.getString(R.string.fragment_vacancy_select_not_approved_alert_message)
            positiveButtonText = resourcesRepo.getString(R.string.understandable)
            dialogLayout = R.layout.dialog_simple_rounded_alert
        }
    }

    override fun clickCreateButton() {
        navigationManager.navigateTo { vacancies.createVacancy() }
    }

    override fun clickAttachButton() {
        // Without a selected vacancy the button does nothing and the screen stays open.
        val model = selectedModel ?: return
        // The result is sent under the key vacancy_result before navigating back, and a receiver
        // must listen on that exact key.
        navigationManager.sendResult("vacancy_result", model)
        navigationManager.navigateBack()
    }

    override fun onUnauthorized() {
        navigationManager.navigateBack()
    }

    override fun postLoadingState() {
        _state.postValue(VacancySelectState.Loading)
    }

    override fun postSuccessState(models: List<VacancyModel>) {
        _state.postValue(VacancySelectState.Success(models))
    }

    /**
     * The error state keeps the models list next to the throwable instead of dropping it.
     */
    override fun postErrorState(models: List<VacancyModel>, throwable: Throwable) {
        _state.postValue(VacancySelectState.Error(models, throwable))
    }
}
