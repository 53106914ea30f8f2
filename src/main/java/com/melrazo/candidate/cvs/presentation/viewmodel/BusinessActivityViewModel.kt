/*
 * Edits a BusinessActivityModel shown in a dialog, and every setter and picker callback goes
 * through updateModel with a copy of the current model. Start and end dates come from a month-year
 * picker whose bounds are the user's birthday, the start date and today, and the picked dates are
 * normalized to those same bounds. When showErrorFields is true, model changes are watched,
 * debounced and turned into DrawErrorFields actions.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import androidx.annotation.StringRes
import androidx.annotation.UiThread

import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.extension.showMonthYearPickerBottomSheet
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.normalize
import com.melrazo.core.extension.showProfSpheresSingleSelectDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.Completable

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.comparisons.maxOf

class BusinessActivityViewModel(
        model: BusinessActivityModel,
        showErrorFields: Boolean,
        private val usersRepo: UsersRepo,
        private val navigationManager: NavigationManager
) : BaseDialogViewModel<BusinessActivityModel>() {

    /**
     * Computed once, on first access, by blocking on the local user Single. It is null when the
     * user record has no userRvr or birthday.
     */
    private val userBirthday by lazy {
        usersRepo.getSelfLocalUser().blockingGet().userRvr?.birthday
    }

    init {
        setModel(model)

        if (showErrorFields) {
            subscribeUntilCleared(observePostErrorFieldIds())
        }
    }

    fun clickProfessionalSphereButton() {
        navigationManager.showProfSpheresSingleSelectDialog(model.value?.professionalSphere) { selected ->
            updateModel { copy(professionalSphere = selected) }
        }
    }

    fun setDescription(newValue: CharSequence?) {
        updateModel { copy(description = newValue.toTrimmedStringOrNull()) }
    }

    fun clickStartDateButton() = showMonthYearPicker(R.string.dialog_fragment_business_activity_start_date_hint,
            model.value?.startDate, userBirthday, Date()) { newValue ->
        val startDate = newValue.normalize(userBirthday, Date())

        // Example: with an end date in March, a new May start date moves endDate to May. A null
        // endDate stays null, as in the continue-to-work case.
        updateModel {
            copy(
                    startDate = startDate,
                    // If current end date < start date then move it to the start date
                    endDate = endDate?.let { maxOf(startDate, it) }
            )
        }
    }

    fun setContinueToWork(value: Boolean) {
        updateModel {
            copy(
                    // Set init end date when continue to work is disabled
                    endDate = if (value) null else Date(),
                    isUntilNow = value
            )
        }
    }

    /**
     * The lower bound is the current start date and the upper bound is today. Normalization inside
     * the copy uses the model's startDate at the moment the picker returns.
     */
    fun clickEndDateButton() = showMonthYearPicker(
            R.string.dialog_fragment_business_activity_end_date_hint,
            getModelValue()?.endDate, getModelValue()?.startDate,
            Date()
    ) { newValue -> updateModel { copy(endDate = newValue.normalize(startDate, Date())) } }

    @UiThread
    private fun showMonthYearPicker(@StringRes titleResId: Int, defaultValue: Date?, minDate: Date? = null, maxDate: Date? = null, result: (Date) -> Unit) =
            navigationManager.showMonthYearPickerBottomSheet(titleResId, defaultValue, minDate, maxDate, result)

    /**
     * Emits only after edits pause for 500 ms, and only when the model differs from the previous
     * one, so identical states do not redraw the error fields.
     */
    private fun observePostErrorFieldIds(): Completable = observeModel()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { it.errorFieldIds }
            .doOnNext { postAction(BaseDialogAction.DrawErrorFields(it)) }
            // Only the side effect is needed; an error ends the stream quietly
            .ignoreElements()
            .onErrorComplete()
}
