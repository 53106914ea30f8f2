/*
 * Edits a single work-experience entry in a dialog and saves it by sending a whole profile update.
 * The entry lives in the base dialog's model. Text setters store trimmed copies of it, and the
 * date pickers store copies with clamped dates. Save and remove derive new params from
 * workExperienceParams and run updateProfileUseCase. On success they navigate back, passing the
 * resulting workExperience under NAVIGATION_RESULT_KEY. Only one update request stays subscribed
 * at a time. Validation failures become highlighted fields plus a toast, and other errors go to
 * the shared processor.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.cvs.extension.showMonthYearPickerBottomSheet
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceProfileModel
import com.melrazo.core.R
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.normalize
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.disposables.Disposable
import java.util.Date

class ProfileWorkExperienceViewModel(
    private val workExperienceParams: WorkExperienceParams,
    model: WorkExperienceProfileModel,
    private val usersRepo: UsersRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updateProfileUseCase: UpdateProfileUseCase
) : BaseDialogViewModel<WorkExperienceProfileModel>() {
    private var updateProfileDisposable: Disposable? = null
    /**
     * Read once, on first access, by blocking on the local user query. It stays null when the user
     * has no userRvr or no birthday. It serves as the earliest start date.
     */
    private val userBirthday: Date? by lazy {
        usersRepo.getSelfLocalUser().blockingGet().userRvr?.birthday
    }

    /**
     * Written through postValue by the use case's onProgress, so it can be updated from a
     * background thread.
     */
    private val _isSaveButtonProgress = MutableLiveData(false)
    val isSaveButtonProgress: LiveData<Boolean> = _isSaveButtonProgress

    init {
        setModel(model)
    }

    companion object {
        /**
         * The screen that opened this dialog must read its result under this same key, which is
         * the simple class name.
         */
        val NAVIGATION_RESULT_KEY: String = ProfileWorkExperienceViewModel::class.simpleName.toString()
    }

    override fun clickRemoveButton() {
        val model = getModelValue() ?: return
        // An entry reported as new was never saved, so there is nothing to remove and the dialog
        // just closes.
        if (model.isNew) {
            navigationManager.navigateBack()
            return
        }
        requestUpdateProfile(
            params = workExperienceParams.remove(model),
            onProgress = _isSaveButtonProgress::postValue,
            onSuccess = { navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, it.workExperience) }
        )
    }

    override fun clickSaveButton() {
        val model = getModelValue() ?: return
        requestUpdateProfile(
            params = workExperienceParams.addOrReplace(model),
            onProgress = _isSaveButtonProgress::postValue,
            onSuccess = { navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, it.workExperience) }
        )
    }

    fun setCompanyName(text: CharSequence?) {
        updateModel { it.copy(companyName = text.toTrimmedStringOrNull()) }
    }

    fun setPosition(text: CharSequence?) {
        updateModel { it.copy(position = text.toTrimmedStringOrNull()) }
    }

    fun clickDateFromButton() {
        showMonthYearPicker(
            titleResId = R.string.dialog_fragment_work_history_beginning_of_work,
            date = getModelValue()?.dateFrom,
            minDate = userBirthday,
            maxDate = Date()
        ) { date ->
            updateModel {
                // The chosen start date is clamped between the birthday and the current moment,
                // matching the bounds given to the picker.
                it.copy(
                    dateFrom = date.normalize(minDate = userBirthday, maxDate = Date()),
                    dateTo = it.dateTo?.let { dateTo -> date.normalize(minDate = dateTo, maxDate = Date()) },
                )
            }
        }
    }

    fun setContinueToWork(isChecked: Boolean) {
        updateModel {
            // A null end date marks ongoing work. Unchecking the box fills in today as the end
            // date until the user picks another.
            it.copy(dateTo = if (isChecked) null else Date())
        }
    }

    fun clickDateToButton() {
        showMonthYearPicker(
            titleResId = R.string.dialog_fragment_work_history_end_of_work,
            date = getModelValue()?.dateTo,
            minDate = getModelValue()?.dateFrom,
            maxDate = Date()
        ) { date ->
            updateModel {
                // The end date is kept no earlier than the start and no later than now. For
                // example, picking a month before dateFrom is pulled up to dateFrom.
                it.copy(dateTo = date.normalize(minDate = it.dateFrom, maxDate = Date()))
            }
        }
    }

    fun setDemands(text: CharSequence?) {
        updateModel { it.copy(demands = text.toTrimmedStringOrNull()) }
    }

    fun setAchievements(text: CharSequence?) {
        updateModel { it.copy(achievements = text.toTrimmedStringOrNull()) }
    }

    fun clickClearButton() {
        // Does nothing when there is no model. Otherwise the cleared copy is stored, and the
        // ClearModel action lets the view reset its inputs to it.
        val model = getModelValue()?.withClearData() ?: return
        setModel(model)
        postAction(BaseDialogAction.ClearModel(model))
    }

    private fun requestUpdateProfile(
        params: WorkExperienceParams,
        onProgress: (Boolean) -> Unit,
        onSuccess: (ProfileParams) -> Unit,
        onError: (Throwable) -> Unit = ::processThrowable
    ) {
        // Cancels any request still running, so repeated taps on save or remove never leave two
        // profile updates in flight. The new subscription is kept for the next call to cancel.
        updateProfileDisposable?.dispose()
        updateProfileDisposable = updateProfileUseCase(
            params = params,
            onProgress = onProgress,
            onSuccess = onSuccess
        ).subscribeUntilCleared(onError = onError)
    }

    /**
     * A ValidationFieldsException supplies the ids of the fields to mark and stops here. Every
     * other error goes to ErrorsProcessor.
     */
    private fun processThrowable(throwable: Throwable) {
        (throwable as? ValidationFieldsException)?.let {
            postAction(BaseDialogAction.DrawErrorFields(it.fieldIds))
            resourcesRepo.showRequiredFieldsErrorToast()
            return
        }
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }

    private fun showMonthYearPicker(
        titleResId: Int,
        date: Date?,
        minDate: Date? = null,
        maxDate: Date? = null,
        onSelectedDate: (Date) -> Unit
    ) {
        navigationManager.showMonthYearPickerBottomSheet(
            titleResId = titleResId,
            date = date,
            minDate = minDate,
            maxDate = maxDate,
            onSelectedDate = onSelectedDate
        )
    }
}
