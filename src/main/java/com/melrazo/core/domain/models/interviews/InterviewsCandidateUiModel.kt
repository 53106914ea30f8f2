/*
 * Turns a paged candidate calendar response into a list of accepted interviews and answers which
 * of them span a given day. The same result list backs both the calendar items and the per-day
 * event list, so no further status filtering happens after construction.
 */
package com.melrazo.core.domain.models.interviews

import com.melrazo.core.data.network.response.interviews.InterviewsCandidateCalendarResponse
import com.melrazo.core.extension.getEndOfDay
import com.melrazo.core.extension.getStartOfDay
import java.util.Date

data class InterviewsCandidateUiModel(
    val page: Int = 0,
    val pageSize: Int = 1,
    val result: List<InterviewCandidateUiModel> = listOf()
) : InterviewsModel {

    /**
     * Filtering runs after mapping and does not change paging, so page and pageSize still come
     * from the response even when items are dropped.
     */
    constructor(response: InterviewsCandidateCalendarResponse) :
            this(
                response.current,
                response.pageSize,
                response.items.map { InterviewCandidateUiModel(it) }
                    .filter { interview -> interview.isStatusAccepted }
            )

    override val itemsForCalendar: List<InterviewModel> = result

    // Keeps interviews whose day span (start of start day to end of end day) contains currentDate
    override fun getItemsForEventList(currentDate: Date): List<InterviewModel> =
        itemsForCalendar.filter { interview ->
            val startOfDayToLong: Long = interview.startDate.getStartOfDay().time
            val endOfDayToLong: Long = interview.endDate.getEndOfDay().time
            val currentDateToLong: Long = currentDate.time
            // Both bounds are inclusive, so a currentDate exactly equal to the start of the start
            // day or the end of the end day is kept.
            !(startOfDayToLong > currentDateToLong || currentDateToLong > endOfDayToLong)
        }

    companion object {
        fun testInstance() = InterviewsCandidateUiModel(1, 1, listOf(InterviewCandidateUiModel.testInstance()))
    }
}
