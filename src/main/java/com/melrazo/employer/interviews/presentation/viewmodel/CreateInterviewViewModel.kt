/*
 * Drives the employer's screen for scheduling an interview from a feedback: it keeps one immutable
 * CreateInterviewState in LiveData and replaces it with copies as the user picks a type, date,
 * time range, address, link or comment. Pickers are reached in three ways: actions posted for the
 * view to show, dialogs opened through the navigation manager, and a navigated screen whose result
 * returns through a keyed listener. On submit the state is mapped to a request and sent through
 * the interviews repo. Completion is dispatched to the created stream, and known server rejections
 * become alert dialogs.
 */
package com.melrazo.employer.interviews.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.enums.InterviewType
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.network.request.interviews.CreateInterviewRequest
import com.melrazo.core.domain.models.FormattedTextUiModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.interviews.InterviewDateTimeUiModel
import com.melrazo.core.domain.models.vacancy.VacancyAddressUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.orDash
import com.melrazo.core.extension.showFormattedTextDialog
import com.melrazo.core.extension.showVacancyAddressDialog
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.employer.interviews.R

import io.reactivex.disposables.Disposable

import java.util.Date

class CreateInterviewViewModel(
    model: FeedbackModel,
    private val resourcesRepo: ResourcesRepo,
    private val interviewsRepo: InterviewsRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * One-shot actions, so a dialog request is not replayed to a re-subscribing view.
     */
    private val _action = SingleLiveEvent<CreateInterviewAction>()
    val action: LiveData<CreateInterviewAction> = _action

    /**
     * Starts with only the candidate and vacancy labels taken from the feedback; type, date, times
     * and place stay unset until the user picks them.
     */
    private val _state = MutableLiveData(model.toCreateInterviewState())
    val state: LiveData<CreateInterviewState> = _state

    private val _created = MutableLiveData<Event>()
    val created: LiveData<Event> = _created

    /**
     * Creation needs this feedback's id; if it is null, the submit does nothing.
     */
    private var feedback: FeedbackModel? = model
    private var createInterviewDisposable: Disposable? = null

    /**
     * The key must match the one the date-time screen uses to return its result; the result then
     * overwrites date and both times together.
     */
    init {
        navigationManager.setResultListener<InterviewDateTimeUiModel>(
            "interview_date_time_result"
        ) { setNavigationResult(it) }
    }

    fun clickTypeItem() {
        _action.postValue(
            CreateInterviewAction.ShowInterviewTypeDialog(
                model = _state.value?.type,
                onUpdatedModel = { type -> updateState { it.copy(type = type) } }
            )
        )
    }

    /**
     * Does nothing while no date is set, so the calendar only opens once a date exists.
     */
    fun clickDateItem() {
        _state.value?.date?.let { date ->
            _action.postValue(
                CreateInterviewAction.ShowCalendarDialog(
                    initialDate = date,
                    onDateSelected = { date -> updateState { it.copy(date = date) } }
                )
            )
        }
    }

    /**
     * With no date chosen yet, the time screen opens on the current date; the candidate id is
     * passed on unchanged even when null.
     */
    fun clickTimeItem() {
        val dateTime = InterviewDateTimeUiModel(
            date = _state.value?.date ?: Date(),
            startTime = _state.value?.startTime,
            endTime = _state.value?.endTime
        )
        val candidateId = feedback?.cv?.candidateId
        navigationManager.navigateTo {
            misc.interviewDateTime(dateTime, candidateId)
        }
    }

    fun setNavigationResult(model: InterviewDateTimeUiModel) {
        updateState {
            it.copy(
                date = model.date,
                startTime = model.startTime,
                endTime = model.endTime
            )
        }
    }

    fun clickPlaceItem() {
        navigationManager.showVacancyAddressDialog(
            _state.value?.place ?: VacancyAddressUiModel(),
            true
        ) { address -> updateState { state -> state.copy(place = address) } }
    }

    fun clickLinkItem() {
        navigationManager.showFormattedTextDialog(
            resourcesRepo.getString(R.string.fragment_create_interview_link_label),
            FormattedTextUiModel(_state.value?.link)
        ) { updateState { state -> state.copy(link = it.value) } }
    }

    fun clickCommentItem() {
        navigationManager.showFormattedTextDialog(
            resourcesRepo.getString(R.string.fragment_create_interview_comment_label),
            FormattedTextUiModel(_state.value?.comment)
        ) { updateState { state -> state.copy(comment = it.value) } }
    }

    fun clickCreateInterviewButton() {
        createInterview()
    }

    /**
     * Reads the current value and posts the updated copy, so the change lands on the main thread
     * later; if no state exists, the update is dropped.
     */
    private fun updateState(update: (CreateInterviewState) -> CreateInterviewState) {
        val state = _state.value ?: return
        _state.postValue(update(state))
    }

    /**
     * Disposing the previous subscription first keeps only the latest request in flight, and the
     * new one is also registered with the base view model.
     */
    private fun createInterview() {
        val countState = _state.value ?: return
        val feedbackId = feedback?.id ?: return
        val request = countState.toCreateInterviewRequest()
        createInterviewDisposable?.dispose()
        createInterviewDisposable = interviewsRepo.createInterview(feedbackId, request)
            .ignoreElement()
            .doOnError { error -> handleCreateInterviewError(error) }
            .dispatchTo(_created)
            .also { addDisposable(it) }
    }

    /**
     * Only ServerException messages are checked, the busy-time text by exact match and the
     * inactive-vacancy text by substring; any other error shows no alert here.
     */
    private fun handleCreateInterviewError(throwable: Throwable) {
        if (throwable is ServerException) {
            val msg = throwable.message.orEmpty()
            val title = when {
                msg == TIME_IS_BUSY_ERROR_MESSAGE ->
                    R.string.fragment_create_interview_time_is_busy_error_title

                msg.contains(VACANCY_IS_NOT_ACTIVE_ERROR_MESSAGE) ->
                    R.string.fragment_create_interview_vacancy_is_not_active_error_title

                else -> null
            }
            if (title != null) {
                resourcesRepo.showAlert {
                    this.title = resourcesRepo.getString(title)
                    positiveButtonText = resourcesRepo.getString(com.melrazo.core.R.string.okay)
                }
            }
        }
    }

    private fun FeedbackModel.toCreateInterviewState() = CreateInterviewState(
        fio = cvFio.orEmpty(),
        vacancy = vacancyName.orDash(),
        cv = cvPosition.orDash(),
        email = cvEmail
    )

    /**
     * The request type falls back to REAL_TIME, but place follows the unset type: REAL_TIME sends
     * placeText, REMOTE sends the link, and an unset type gives null, which orDash turns into a
     * dash.
     */
    private fun CreateInterviewState.toCreateInterviewRequest(): CreateInterviewRequest {
        val notNullType = type ?: InterviewType.REAL_TIME
        val place = when (type) {
            InterviewType.REAL_TIME -> placeText
            InterviewType.REMOTE -> link
            else -> null
        }
        return CreateInterviewRequest(
            date = dateTimestamp,
            timeBegin = startTimestamp,
            timeEnd = endTimestamp,
            type = notNullType,
            place = place.orDash(),
            region = regionCode,
            address = address,
            houseNumber = house,
            metro = metroIds,
            comment = comment
        )
    }

    companion object {
        /**
         * Server message texts the error handler compares against to choose an alert title.
         */
        private const val TIME_IS_BUSY_ERROR_MESSAGE = "Это время уже занято"
        private const val VACANCY_IS_NOT_ACTIVE_ERROR_MESSAGE = "vacancy is not active"
    }
}
