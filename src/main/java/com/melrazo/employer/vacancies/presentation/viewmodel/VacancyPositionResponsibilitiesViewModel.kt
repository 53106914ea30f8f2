/*
 * Holds the position-responsibilities model behind a dialog, lets the user edit its description,
 * and hands the finished model back to the previous screen under a fixed result key. The init
 * block sets the starting model and, only when error fields are requested, subscribes to an error
 * stream that lives until the view model is cleared. That stream debounces model updates and posts
 * a show-error action for each settled invalid model. The dialog can close in two ways: the ready
 * button returns the current model, or the work-functions dialog returns its own model.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.vacancy.PositionResponsibilitiesModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import com.melrazo.employer.vacancies.extension.showProfstandardGeneralWorkFunctionsDialog
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class VacancyPositionResponsibilitiesViewModel(
    model: PositionResponsibilitiesModel,
    showErrorFields: Boolean,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<PositionResponsibilitiesModel>() {

    init {
        setModel(model)
        if (showErrorFields) {
            observePostErrorFieldIds().subscribeUntilCleared()
        }
    }

    override fun clickReadyButton() {
        val model = modelValue ?: return
        // Does nothing while no model is set.
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, model)
    }

    fun clickAddProfstandardButton() {
        val model = modelValue ?: return
        navigationManager.showProfstandardGeneralWorkFunctionsDialog(model) {
            // The model produced by the work-functions dialog, not the current one, becomes the
            // navigation result.
            navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, it)
        }
    }

    fun setPositionResponsibilitiesText(text: CharSequence?) {
        updateModel { it.copy(positionResponsibilities = text) }
    }

    // Shows the model's errors once input has settled and the model is invalid.
    private fun observePostErrorFieldIds(): Completable {
        // Each update restarts a 500 ms timer, so keystrokes 100 ms apart emit only the last
        // model, 500 ms after typing stops; an equal repeat model is then dropped.
        val modelObservable = observeModel().debounce(
            POST_ERROR_FIELD_IDS_ON_MODEL_UPDATE_TIMEOUT_MILLIS,
            TimeUnit.MILLISECONDS
        ).distinctUntilChanged()
        val invalidModelObservable = modelObservable.filter { !it.isValid() }
        val actionObservable =
            invalidModelObservable.map { BaseDialogAction.ShowErrorModel(it) }
        val completable = actionObservable.doOnNext { postAction(it) }
            .ignoreElements()
            .onErrorComplete()
        return completable
    }

    companion object {
        private const val POST_ERROR_FIELD_IDS_ON_MODEL_UPDATE_TIMEOUT_MILLIS = 500L

        val NAVIGATION_RESULT_KEY = VacancyPositionResponsibilitiesViewModel::class.simpleName.toString()
    }
}
