/*
 * Interview screen actions; the calendar request carries a start date, optional bounds and a
 * selection callback.
 */
package com.melrazo.misc.presentation.interviews

import java.util.Date

sealed interface InterviewsAction {
    data class ShowInterviewsCalendar(
        val date: Date,
        val minDate: Date?,
        val maxDate: Date? = null,
        val onDateSelected: (Date) -> Unit,
    ) : InterviewsAction
}
