/*
 * Edits a vacancy's details in a dialog and hands the result back to the previous screen. Each
 * setter passes a modified copy of the current model to updateModel. Two streams started in init
 * watch the model. One fetches the median salary whenever its params change and posts a draw
 * action. The other runs only when showErrorFields is set and posts invalid field ids once edits
 * settle. clickReadyButton returns the current model under NAVIGATION_RESULT_KEY.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.WorkingConditionType
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.vacancy.VacancyDetailsModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.showShiftTypeMultiSelectDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import com.melrazo.core.presentation.viewmodel.base.VacancyDetailsAction
import io.reactivex.Completable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VacancyDetailsViewModel(
    model: VacancyDetailsModel,
    showErrorFields: Boolean,
    private val navigationManager: NavigationManager,
    private val getMedianSalaryUseCase: GetMedianSalaryUseCase
) : BaseDialogViewModel<VacancyDetailsModel>() {

    companion object {
        /**
         * The screen that receives the result must read it with this same key.
         */
        val NAVIGATION_RESULT_KEY = VacancyDetailsViewModel::class.simpleName.toString()
    }

    init {
        setModel(model)
        subscribeUntilCleared(observeGetMedianSalary())
        if (showErrorFields) {
            subscribeUntilCleared(observePostErrorFieldIds())
        }
    }

    override fun clickReadyButton() {
        // When no model has been set, the button does nothing and the dialog stays open.
        getModelValue()?.let {
            navigationManager.navigateBackWithResult(
                key = NAVIGATION_RESULT_KEY,
                result = it
            )
        }
    }

    fun setScheduleType(type: ScheduleType?) = updateModel {
        // A null selection falls back to FULL, while the busy and working condition setters keep
        // null as given.
        it.copy(scheduleType = type ?: ScheduleType.FULL)
    }

    fun setScheduleTypeComment(text: CharSequence?) = updateModel {
        it.copy(scheduleTypeComment = text.toTrimmedStringOrNull())
    }

    /**
     * The dialog preselects the current shift types, or none when there is no model. The chosen
     * list replaces the old one entirely.
     */
    fun clickShiftTypesButton() = navigationManager.showShiftTypeMultiSelectDialog(
        selectedItems = getModelValue()?.shiftTypes ?: emptyList()
    ) { shiftTypes -> updateModel { it.copy(shiftTypes = shiftTypes) } }

    fun setBusyType(type: BusyType?) = updateModel {
        it.copy(busyType = type)
    }

    fun setWorkingConditionType(type: WorkingConditionType?) = updateModel {
        it.copy(workingCondition = type)
    }

    fun setSalaryMin(text: CharSequence?) = updateModel {
        // Blank or non-numeric text such as "12a", and numbers too large for Int, are stored as
        // null.
        it.copy(salaryMin = text.toTrimmedStringOrNull()?.toIntOrNull())
    }

    fun setSalaryMax(text: CharSequence?) = updateModel {
        it.copy(salaryMax = text.toTrimmedStringOrNull()?.toIntOrNull())
    }

    internal fun setMedianSalaryInfo(model: MedianSalaryUiModel?) = postAction(
        VacancyDetailsAction.DrawMedianSalaryInfo(model)
    )

    /**
     * Only a change in medianSalaryParams triggers a request, so edits to other fields never
     * refetch. switchMapCompletable drops a pending request when the params change again. Errors
     * are only logged.
     */
    private fun observeGetMedianSalary(): Completable = observeModel()
        .distinctUntilChanged { model -> model.medianSalaryParams }
        .switchMapCompletable { model ->
            getMedianSalaryUseCase(
                params = model.medianSalaryParams,
                onSuccess = { model -> setMedianSalaryInfo(model) },
                onError = { error -> Timber.d(error) }
            )
        }

    private fun observePostErrorFieldIds(): Completable = observeModel()
        .debounce(500, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .map { model -> model.getErrorFieldIds() }
        .doOnNext { errorFieldIds -> postAction(BaseDialogAction.DrawErrorFields(errorFieldIds)) }
        .ignoreElements()
        .onErrorComplete()
}
