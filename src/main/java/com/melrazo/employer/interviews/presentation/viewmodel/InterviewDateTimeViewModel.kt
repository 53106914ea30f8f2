/*
 * Holds the date and the start and end times chosen for an interview, and hands them back to the
 * previous screen. The fragment seeds the model once through onCreateFragment. Button clicks then
 * open a calendar action or a time picker, whose callbacks rewrite the model through updateModel,
 * and a date picked on the interviews calendar screen arrives through the "date_result" listener.
 * Every update is dropped while the model is still empty, so onCreateFragment must run first.
 * clickReadyButton sends the final model and closes the screen.
 */
package com.melrazo.employer.interviews.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.interviews.InterviewDateTimeUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import io.reactivex.subjects.BehaviorSubject
import java.sql.Time
import java.util.Date

class InterviewDateTimeViewModel(
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    companion object {
        /**
         * One hour in milliseconds, the default interview length added to a date that comes back
         * from the calendar screen.
         */
        private const val ONE_HOUR_IN_MILLIS = 1000 * 60 * 60L
        private const val STEP_IN_MINUTES = 15
    }

    private val _action = SingleLiveEvent<InterviewDateTimeAction>()
    val action: LiveData<InterviewDateTimeAction> = _action

    private val _model = MutableLiveData<InterviewDateTimeUiModel>()
    val model: LiveData<InterviewDateTimeUiModel> = _model

    /**
     * Keeps the last candidate id so clickCalendarButton can pass it on; its value is null when no
     * id was given.
     */
    private val candidateIdSubject: BehaviorSubject<String> = BehaviorSubject.create()

    init {
        navigationManager.setResultListener(
            "date_result",
            ::setNavigationResult
        )
    }

    fun onCreateFragment(
        savedInstanceState: Bundle?,
        model: InterviewDateTimeUiModel,
        candidateId: String?
    ) {
        // Seeds only while this ViewModel holds no model, because after a configuration change it
        // already holds the edited model.
        if (_model.value == null) {
            _model.postValue(model)
            candidateId?.let(candidateIdSubject::onNext)
        }
    }

    fun clickDateButton() {
        showInterviewsCalendarDialog()
    }

    fun clickStartTimeButton() {
        val value = _model.value ?: return
        // A start later than the current end pulls the end along: picking 14:00 while the end is
        // 13:00 sets both to 14:00.
        showTimePickerDialog { selectedTime ->
            val endTime: Time =
                if (value.endTime.time >= selectedTime.time) value.endTime
                else selectedTime
            updateModel { it.copy(startTime = selectedTime, endTime = endTime) }
        }
    }

    fun clickEndTimeButton() {
        val value = _model.value ?: return
        showTimePickerDialog { selectedTime ->
            val startTime: Time =
                if (selectedTime.time >= value.startTime.time) selectedTime
                else value.startTime
            updateModel { it.copy(endTime = startTime) }
        }
    }

    fun clickCalendarButton() {
        val date: Date = _model.value?.date ?: return
        val candidateId = candidateIdSubject.value
        navigationManager.navigateTo {
            misc.interviews(date, candidateId)
        }
    }

    fun clickReadyButton() {
        val value = _model.value ?: return
        // The result is sent before navigating back so the previous screen can receive it.
        navigationManager.sendResult(
            "interview_date_time_result",
            value
        )
        navigationManager.navigateBack()
    }

    internal fun setNavigationResult(date: Date) {
        val timestamp: Long = date.time
        // Replaces the date and both times: a date at 10:00 gives a start of 10:00 and an end of
        // 11:00.
        updateModel {
            it.copy(
                date = date,
                startTime = Time(timestamp),
                endTime = Time(timestamp + ONE_HOUR_IN_MILLIS)
            )
        }
    }

    private fun showInterviewsCalendarDialog() {
        val value = _model.value ?: return
        _action.postValue(
            InterviewDateTimeAction.ShowInterviewsCalendarDialog(
                value.date,
                Date()
            ) { updateModel { prev -> prev.copy(date = it) } }
        )
    }

    private fun showTimePickerDialog(onSelectedTime: (Time) -> Unit) {
        resourcesRepo.showTimePickerDialog(
            minuteStep = STEP_IN_MINUTES,
            onSelectedTime = onSelectedTime
        )
    }

    private fun updateModel(
        transform: (InterviewDateTimeUiModel) -> InterviewDateTimeUiModel
    ) {
        // postValue is applied later on the main thread, so the value read here may still be the
        // previous one; nothing happens while it is null.
        val value = _model.value ?: return
        _model.postValue(transform(value))
    }
}
