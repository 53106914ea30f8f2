/*
 * Contract for interview lists: calendar items plus a per-date filter.
 */
package com.melrazo.core.domain.models.interviews

import java.util.Date

interface InterviewsModel {

    val itemsForCalendar: List<InterviewModel>

    fun getItemsForEventList(currentDate: Date): List<InterviewModel>
}
