/*
 * Edits a social-package model through text fields and a benefit multi-select dialog, and returns
 * it under a fixed result key when the ready button is pressed. Every setter goes through
 * updateModel, which feeds the optional error stream started in init. That stream waits for input
 * to settle, then posts the model's error field ids for drawing. Unlike the other dialog view
 * models, it posts for every settled model, valid ones included.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.vacancy.SocialPackageModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.showBenefitTypeMultiSelectDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class VacancySocialPackageViewModel(
    model: SocialPackageModel,
    showErrorFields: Boolean,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<SocialPackageModel>() {

    init {
        setModel(model)
        if (showErrorFields) {
            observePostErrorFieldIds().subscribeUntilCleared()
        }
    }

    override fun clickReadyButton() {
        val model = modelValue ?: return
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, model)
    }

    fun clickBenefitsButton() {
        // Starts the picker from the current benefits, or from an empty list when no model is set.
        // The picked list replaces the old benefits entirely.
        navigationManager.showBenefitTypeMultiSelectDialog(modelValue?.benefits.orEmpty()) { benefits ->
            updateModel { it.copy(benefits = benefits) }
        }
    }

    fun setBenefitDetails(text: CharSequence?) {
        updateModel { it.copy(benefitDetails = text.toTrimmedStringOrNull()) }
    }

    fun setTrainingDays(text: CharSequence?) {
        // Text that is null after toTrimmedStringOrNull, or not an integer such as "12a", is
        // stored as 0, not null.
        updateModel { it.copy(trainingDays = text.toTrimmedStringOrNull()?.toIntOrNull() ?: 0) }
    }

    fun setRetrainingGrantValue(text: CharSequence?) {
        // Same rule as training days: unparsable or empty input becomes 0.
        updateModel { it.copy(retrainingGrantValue = text.toTrimmedStringOrNull()?.toIntOrNull() ?: 0) }
    }

    // Highlights the model's error fields once input has settled.
    private fun observePostErrorFieldIds(): Completable {
        val modelObservable = observeModel().debounce(
            POST_ERROR_FIELD_IDS_ON_MODEL_UPDATE_TIMEOUT_MILLIS,
            TimeUnit.MILLISECONDS
        ).distinctUntilChanged()
        // Maps every model rather than filtering invalid ones, so the error field ids are posted
        // even when that list is empty.
        val invalidModelObservable = modelObservable.map { it.errorFieldIds }
        val completable = invalidModelObservable.doOnNext { fields ->
            postAction(BaseDialogAction.DrawErrorFields(fields))
        }.ignoreElements()
            .onErrorComplete()
        return completable
    }

    companion object {
        private const val POST_ERROR_FIELD_IDS_ON_MODEL_UPDATE_TIMEOUT_MILLIS = 500L

        val NAVIGATION_RESULT_KEY = VacancySocialPackageViewModel::class.simpleName.toString()
    }
}
