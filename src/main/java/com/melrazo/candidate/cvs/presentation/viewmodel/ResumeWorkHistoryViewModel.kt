/*
 * Holds an editable WorkHistoryModel for a résumé job-history dialog and rewrites it through
 * updateModel whenever a field changes. Text setters trim input and store blank input as null. The
 * date pickers are bounded by the user's birthday, the start date and today. The birthday is read
 * once from UsersRepo when first needed and then reused. When error fields are requested, the
 * model stream is watched, and its error field ids go to the view as a DrawErrorFields action once
 * edits settle.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import com.melrazo.candidate.cvs.extension.showMonthYearPickerBottomSheet
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.normalize
import com.melrazo.core.extension.showProfSpheresSingleSelectDialog
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

/*
 * Edit job history
 */

class ResumeWorkHistoryViewModel(
    model: WorkHistoryModel,
    showErrorFields: Boolean,
    private val usersRepo: UsersRepo,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<WorkHistoryModel>() {

    /**
     * Evaluated on first access by a blocking read of the local user, so the first date-picker
     * click waits on UsersRepo on the calling thread; the result, which may be null, is cached for
     * later calls.
     */
    private val userBirthday by lazy {
        val user = usersRepo.getSelfLocalUser().blockingGet()
        user.userRvr?.birthday
    }

    init {
        setModel(model)
        // Error tracking is subscribed only here, so without showErrorFields no DrawErrorFields
        // actions are ever posted.
        if (showErrorFields) {
            subscribeUntilCleared(observePostErrorFieldIds())
        }
    }

    fun setCompanyName(text: CharSequence?) {
        // Whitespace-only input becomes null, e.g. "  " trims to "" and is stored as null, as in
        // the other text setters.
        val companyName = text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        updateModel { it.copy(companyName = companyName) }
    }

    fun setDidMilitaryService(isChecked: Boolean) {
        updateModel { it.copy(didMilitaryService = isChecked) }
    }

    fun setTrademarkName(text: CharSequence?) {
        val trademarkName = text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        updateModel { it.copy(trademarkName = trademarkName) }
    }

    fun setPosition(text: CharSequence?) {
        val position = text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        updateModel { it.copy(position = position) }
    }

    fun setRelevantExperience(isChecked: Boolean) {
        updateModel { it.copy(relevantExperience = isChecked) }
    }

    fun clickProfessionalSphereButton() {
        navigationManager.showProfSpheresSingleSelectDialog(
            modelValue?.professionalSphere
        ) { professionalSphere ->
            updateModel { it.copy(professionalSphere = professionalSphere) }
        }
    }

    fun setDemands(text: CharSequence?) {
        val demands = text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        updateModel { it.copy(demands = demands) }
    }

    fun clickBeginningOfWorkButton() {
        showMonthYearPicker(
            titleResId = R.string.dialog_fragment_work_history_beginning_of_work,
            initialDate = modelValue?.dateFrom,
            minDate = userBirthday,
            maxDate = Date()
        ) { selectedDate ->
            updateModel {
                // The chosen month goes through normalize with the same birthday and today bounds
                // the picker used; the end date is rewritten only if one exists, so a null end
                // date, meaning ongoing work, stays null.
                it.copy(
                    dateFrom = selectedDate.normalize(userBirthday, Date()),
                    dateTo = it.dateTo?.let { dateTo -> selectedDate.normalize(dateTo, Date()) }
                )
            }
        }
    }

    fun setContinueToWork(isChecked: Boolean) {
        updateModel {
            // Checking "continue to work" clears the end date; unchecking sets it to the current
            // moment rather than restoring an earlier value.
            val dateTo = if (isChecked) null else Date()
            it.copy(dateTo = dateTo)
        }
    }

    fun clickEndOfWorkButton() {
        showMonthYearPicker(
            titleResId = R.string.dialog_fragment_work_history_end_of_work,
            initialDate = modelValue?.dateTo,
            minDate = modelValue?.dateFrom,
            maxDate = Date()
        ) { selectedDate ->
            updateModel {
                it.copy(dateTo = selectedDate.normalize(it.dateFrom, Date()))
            }
        }
    }

    private fun showMonthYearPicker(
        titleResId: Int,
        initialDate: Date?,
        minDate: Date? = null,
        maxDate: Date? = null,
        onSelectedDate: (Date) -> Unit,
    ) = navigationManager.showMonthYearPickerBottomSheet(
        titleResId, initialDate, minDate, maxDate, onSelectedDate
    )

    // Posts the model's error field ids once its changes have settled
    private fun observePostErrorFieldIds() =
        observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { it.errorFieldIds }
            .doOnNext { errorFieldIds ->
                postAction(BaseDialogAction.DrawErrorFields(errorFieldIds))
            }
            .ignoreElements()
            .onErrorComplete()
}
