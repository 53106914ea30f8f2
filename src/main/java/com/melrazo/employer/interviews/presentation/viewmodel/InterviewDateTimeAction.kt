/*
 * Sealed set of one-shot commands that the date-time view model sends for its view to carry out.
 */
package com.melrazo.employer.interviews.presentation.viewmodel

import java.util.Date

sealed interface InterviewDateTimeAction {

    /**
     * Opens the interviews calendar at initialDate; maxDate may be omitted, and the chosen day
     * goes to onDateSelected.
     */
    data class ShowInterviewsCalendarDialog(
        val initialDate: Date,
        val minDate: Date?,
        val maxDate: Date? = null,
        val onDateSelected: (Date) -> Unit
    ) : InterviewDateTimeAction
}
