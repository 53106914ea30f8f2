/*
 * Drives the CV picker by filling in the hooks of a generic selection view model for CvModel:
 * models come from the user's CV list, alerts are built from string resources, and each post
 * method wraps a result in a CvSelectState published through state. Attaching returns the chosen
 * CV to the previous screen under a fixed key and closes this one.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.vacancies.R
import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.data.usecase.UpdateCvUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.viewmodel.base.BaseModelSelectViewModel

import io.reactivex.Single

class CvSelectViewModel(
    updateCvUseCase: UpdateCvUseCase,
    private val cvsRepo: CvsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseModelSelectViewModel<CvModel>(updateCvUseCase) {

    //region Livedata
    private val _state = MutableLiveData<CvSelectState>()
    val state = _state as LiveData<CvSelectState>
    //endregion

    //region Common-Actions
    override fun getModelEntityState(model: CvModel): EntityState {
        return model.state
    }

    override fun getModels(): Single<List<CvModel>> = cvsRepo.getListForUser()

    override fun updateSelectedModel(
        models: List<CvModel>,
        selectedModel: CvModel?
    ): List<CvModel> {
        // With no selection the list is returned as is, so existing selected flags stay.
        selectedModel ?: return models

        return models.map { cv ->
            var newCv = cv
            // Only CVs visible to everyone are rematched; others keep whatever selected flag they
            // had. Example: ids 1 and 2, both SEE_TO_ALL, with selection 2 give 1 unselected and 2
            // selected.
            if (cv.state == EntityState.SEE_TO_ALL) {
                // Copying first leaves the objects in the incoming list unchanged when selected is
                // set.
                newCv = cv.copy()
                newCv.selected = cv.id == selectedModel.id
            }
            newCv
        }
    }

    override fun showModerationAlert() {
        with(resourcesRepo) {
            showAlert {
                title = getString(R.string.fragment_cv_select_moderation_alert_title)
                message = getString(R.string.fragment_cv_select_moderation_alert_message)
                positiveButtonText = getString(com.melrazo.core.R.string.understandable)

                dialogLayout = com.melrazo.core.R.layout.dialog_simple_rounded_alert
            }
        }
    }

    override fun showNotApprovedAlert() {
        with(resourcesRepo) {
            showAlert {
                title = getString(R.string.fragment_cv_select_not_approved_alert_title)
                message = getString(R.string.fragment_cv_select_not_approved_alert_message)
                positiveButtonText = getString(com.melrazo.core.R.string.understandable)

                dialogLayout = com.melrazo.core.R.layout.dialog_simple_rounded_alert
            }
        }
    }

    override fun showPublicationAlert(
        model: CvModel,
        onPositiveClick: (model: CvModel) -> Unit
    ) {
        with(resourcesRepo) {
            showAlert {
                title = getString(R.string.fragment_cv_select_publication_alert_title)
                message = getString(R.string.fragment_cv_select_publication_alert_message)
                positiveButtonText = getString(com.melrazo.core.R.string.make_visible)
                // Wraps the caller's callback so the dialog's no-argument click passes the CV this
                // alert was shown for.
                this.onPositiveClick = { onPositiveClick.invoke(model) }
                negativeButtonText = getString(com.melrazo.core.R.string.cancel)

                dialogLayout = com.melrazo.core.R.layout.dialog_simple_rounded_alert
            }
        }
    }
    //endregion

    //region View-Actions
    override fun clickCreateButton() {
        navigationManager.navigateTo {
            vacancies.createCv()
        }
    }

    override fun clickAttachButton() {
        // Does nothing until a CV is selected.
        val cv = selectedModel ?: return

        // The result goes out before navigating back, under the key the receiving screen must
        // read.
        navigationManager.sendResult("cv_result", cv)
        navigationManager.navigateBack()
    }

    override fun onUnauthorized() {
        navigationManager.navigateBack()
    }
    //endregion

    //region Internal-Actions
    override fun postLoadingState() {
        // postValue allows these calls from any thread; if several arrive before the main thread
        // runs, LiveData delivers only the latest.
        _state.postValue(CvSelectState.Loading)
    }

    override fun postSuccessState(models: List<CvModel>) {
        _state.postValue(CvSelectState.Success(models))
    }

    override fun postErrorState(models: List<CvModel>, throwable: Throwable) {
        _state.postValue(CvSelectState.Error(models, throwable))
    }
    //endregion
}
