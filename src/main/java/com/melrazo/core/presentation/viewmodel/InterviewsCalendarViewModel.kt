/*
 * Turns the cached interview stream into calendar date markers. Each emission of
 * observeCachedInterviews is narrowed by itemsForCalendar, grouped by date, and mapped to
 * DateIndicator objects, which are then pushed into indicators. Each indicator's colour is looked
 * up in statusColorPairs. The subscription starts once in init and is handed to addDisposable.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.domain.models.interviews.InterviewsModel
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo

import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView

class InterviewsCalendarViewModel(
    resourcesRepo: ResourcesRepo,
    interviewsRepo: InterviewsRepo,
    app: Application,
) : BaseViewModel(app) {
    /**
     * Property initializers run in declaration order, so this must stay above init: the stream
     * could emit at once, and DateIndicator reads these pairs.
     */
    private val statusColorPairs = InterviewStatus.getColorPairs(resourcesRepo::getColor)
    
    private val _indicators = MutableLiveData<ContentEvent<List<CalendarView.DateIndicator>>>()
    val indicators: LiveData<ContentEvent<List<CalendarView.DateIndicator>>> = _indicators
    
    init {
        // Each emission rebuilds the whole list. Example: three interviews on one date with
        // statuses A, A, B give two indicators, for the first A and the first B, in list order.
        addDisposable(interviewsRepo.observeCachedInterviews()
            .map(InterviewsModel::itemsForCalendar)
            .map(::getDateIndicators)
            .dispatchTo(_indicators))
    }
    
    // at most two indicators per day, one per distinct status
    private fun getDateIndicators(interviews: List<InterviewModel>): List<CalendarView.DateIndicator> = interviews
        .groupBy { it.date }
        .map { (_, items) -> items.distinctBy { it.status }.take(2) }
        .flatten()
        .map(::DateIndicator)
    
    /**
     * Declared inner so color can read statusColorPairs; a status with no pair gets color 0.
     */
    inner class DateIndicator(interview: InterviewModel) : CalendarView.DateIndicator {
        override val date = CalendarDate(interview.startDate)
        override val color = statusColorPairs.firstOrNull { it.first == interview.status }?.second ?: 0
    }
}
