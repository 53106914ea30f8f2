/*
 * Keeps the selected day in a BehaviorSubject and combines it with the repository's cached
 * interviews to publish event-list items and a formatted date label. onCreateFragment seeds the
 * date and optional candidate id and starts a fetch. Refresh, the calendar button and empty-slot
 * clicks all read the stored date back from the subject. A non-null candidate id changes the fetch
 * source, caps the calendar at the present moment and makes empty hour slots return a date result.
 * Only one fetch subscription is kept live at a time.
 */
package com.melrazo.misc.presentation.interviews

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.interviews.InterviewFilterParams
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.interviews.InterviewsModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.extension.isCurrentYear
import com.melrazo.core.extension.print
import com.melrazo.core.extension.update
import com.melrazo.core.extension.withHourOfDay
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.view.EventListView
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Date

class InterviewsViewModel(
    private val interviewsRepo: InterviewsRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel() {
    companion object {
        /**
         * getDateText uses this format for dates in the current year and the next one, which adds
         * the year, for all other dates.
         */
        private const val CURRENT_DATE_FORMAT = "dd MMMM"
        private const val CURRENT_DATE_WITH_YEAR_FORMAT = "dd MMMM yyyy"
    }

    /**
     * Holds the latest fetch so that a new request can dispose it before replacing it.
     */
    private var getInterviewsDisposable: Disposable? = null

    /**
     * Stays null in plain calendar mode, and a non-null value switches the fetch, the calendar
     * limit and the empty-slot behaviour.
     */
    private var candidateId: String? = null

    private val _action = SingleLiveEvent<InterviewsAction>()
    val action: LiveData<InterviewsAction> = _action
    /**
     * Seeded with the current moment, so both init streams already have a date before
     * onCreateFragment pushes the real one.
     */
    private val _currentDateSubject = BehaviorSubject.createDefault(Date())
    private val _currentDateText = MutableLiveData<String>()
    val currentDateText: LiveData<String> = _currentDateText
    private val _events: MutableLiveData<ContentEvent<List<EventListView.Event>>> =
        MutableLiveData()
    val events: LiveData<ContentEvent<List<EventListView.Event>>> = _events

    init {
        // Items are recomputed whenever either the date or the cache emits. Empty results are
        // filtered out, so the cleared list posted by updateCurrentDate stays shown until a
        // non-empty day arrives.
        Observable.combineLatest(
            _currentDateSubject,
            interviewsRepo.observeCachedInterviews(),
            BiFunction { date: Date, interviews: InterviewsModel -> getItemsForEventList(date, interviews) }
        )
            .filter { it.isNotEmpty() }
            .map { items ->
                EventListView.Event(items)
            }
            .map { ContentEvent.Success(it) }
            .doOnNext {
                _events.postValue(it)
            }
            .subscribeUntilCleared()

        _currentDateSubject.map { getDateText(it) }
            .doOnNext {
                _currentDateText.postValue(it)
            }.subscribeUntilCleared()
    }

    fun onCreateFragment(savedInstanceState: Bundle?, date: Date, candidateId: String?) {
        // A restored fragment keeps the date and candidate id already held here and does not
        // trigger a refetch, provided this instance has fetched before (a fresh one, e.g. after
        // the process was killed, is seeded and fetches).
        if (savedInstanceState != null && getInterviewsDisposable != null) return
        // The date is pushed before the fetch so the label and the combined stream switch to the
        // new day at once.
        _currentDateSubject.onNext(date)
        this.candidateId = candidateId
        requestInterviews(date, candidateId)
    }

    fun swipeRefresh() {
        _currentDateSubject.value?.let { date ->
            requestInterviews(date, candidateId)
        }
    }

    fun clickDateButton() {
        _currentDateSubject.value?.let { date ->
            _action.postValue(
                InterviewsAction.ShowInterviewsCalendar(
                    date = date,
                    minDate = if (candidateId != null) Date() else null,
                    onDateSelected = this::updateCurrentDate
                )
            )
        }
    }

    fun clickItem(model: InterviewModel) {
        // Only InterviewUiModel instances open the detail screen, and any other model is ignored.
        if (model is InterviewUiModel) {
            navigationManager.navigateTo { misc.interviewDetail(model) }
        }
    }

    fun clickItems(models: List<InterviewModel>) {
        navigationManager.navigateTo { misc.interviewsInHour(models.filterIsInstance<InterviewUiModel>()) }
    }

    /**
     * The index is used as an hour of the day. For example, index 14 sends the current date set to
     * hour 14 under "date_result" and then navigates back. This happens only in candidate mode.
     */
    fun clickEmptyItem(index: Int) {
        if (candidateId != null) {
            _currentDateSubject.value?.let { currentDate ->
                navigationManager.sendResult("date_result", currentDate.withHourOfDay(index))
                navigationManager.navigateBack()
            }
        }
    }

    fun updateCurrentDate(date: Date) {
        // The old day's items are cleared first. This method does not refetch, so new items come
        // only from the cached-interviews stream in init.
        _events.postValue(ContentEvent.Success(emptyList()))
        _currentDateSubject.onNext(date)
    }

    fun getItemsForEventList(currentDate: Date, interviews: InterviewsModel): List<InterviewModel> =
        interviews.getItemsForEventList(currentDate)

    private fun requestInterviews(date: Date, candidateId: String?) {
        if (candidateId != null) {
            requestCandidateCalendarInterviews(date, candidateId)
        } else {
            requestCalendarInterviews(date)
        }
    }

    private fun requestCalendarInterviews(currentDate: Date) {
        // The window spans one year before and one year after the requested date.
        val filterParams = InterviewFilterParams(
            dateFrom = currentDate.update { add(Calendar.YEAR, -1) },
            dateTo = currentDate.update { add(Calendar.YEAR, 1) }
        )

        // Disposing the previous fetch stops an older response from overwriting the events of a
        // newer request.
        getInterviewsDisposable?.dispose()
        val disposable =
            interviewsRepo.getInterviews(filterParams)
                .map { interviews -> interviews.getItemsForEventList(currentDate) }
                .map { items ->
                    EventListView.Event(items)
                }
                .dispatchTo(_events)
        addDisposable(disposable)
        getInterviewsDisposable = disposable
    }

    private fun requestCandidateCalendarInterviews(currentDate: Date, candidateId: String) {
        // This fetch takes no date range, and the whole result is filtered down to currentDate
        // afterwards.
        getInterviewsDisposable?.dispose()
        val disposable =
            interviewsRepo.getInterviewsCandidateForEmployer(candidateId)
                .map { interviews -> interviews.getItemsForEventList(currentDate) }
                .map { items ->
                    EventListView.Event(items)
                }
                .dispatchTo(_events)
        addDisposable(disposable)
        getInterviewsDisposable = disposable
    }

    fun getDateText(currentDate: Date) =
        currentDate.print(if (currentDate.isCurrentYear()) CURRENT_DATE_FORMAT else CURRENT_DATE_WITH_YEAR_FORMAT)
}
