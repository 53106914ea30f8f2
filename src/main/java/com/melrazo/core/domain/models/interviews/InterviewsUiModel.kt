/*
 * Builds a parcelable interview list from either a bare list or a paged response, dropping items
 * whose status check reports null. It then exposes the accepted or waiting ones for the calendar
 * and for a chosen day. itemsForCalendar is derived once from result and not written to the
 * parcel, so after unparceling it is recomputed from result by the primary constructor.
 */
package com.melrazo.core.domain.models.interviews

import android.os.Parcelable
import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.data.network.response.interviews.InterviewResponse
import com.melrazo.core.data.network.response.interviews.InterviewsResponse
import com.melrazo.core.extension.getEndOfDay
import com.melrazo.core.extension.getStartOfDay
import com.melrazo.core.extension.toDate
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class InterviewsUiModel(
    val page: Int = 0,
    val pageSize: Int = 1,
    val result: List<InterviewUiModel> = listOf()
) : Parcelable, InterviewsModel {

    /**
     * A bare list has no paging, so page is fixed at 0 and pageSize is the input size before
     * null-status items are removed; for example, five responses with one null status give
     * pageSize 5 and four results.
     */
    constructor(response: List<InterviewResponse>) :
            this(
                0,
                response.size,
                response.filter { interview -> !interview.isStatusNull }.map { InterviewUiModel(it) }
            )

    /**
     * Page and pageSize are copied from the response rather than derived from how many items
     * survive the filter.
     */
    constructor(response: InterviewsResponse) : this(
        response.current,
        response.pageSize,
        response.items.filter { interview -> !interview.isStatusNull }.map { InterviewUiModel(it) }
    )

    // Only accepted and waiting interviews are shown in the calendar
    @IgnoredOnParcel
    override val itemsForCalendar: List<InterviewModel> = result.filter { interview ->
        interview.status == InterviewStatus.ACCEPTED || interview.status == InterviewStatus.WAITING
    }

    // Keeps interviews whose day span (start of start day to end of end day) contains currentDate
    override fun getItemsForEventList(currentDate: Date): List<InterviewModel> =
        itemsForCalendar.filter { interview ->
            val startOfDayToLong: Long = interview.startDate.getStartOfDay().time
            val endOfDayToLong: Long = interview.endDate.getEndOfDay().time
            val currentDateToLong: Long = currentDate.time
            // Both bounds are inclusive, so an interview from 10:00 to 11:00 still matches a
            // currentDate taken at the very end of its day.
            !(startOfDayToLong > currentDateToLong || currentDateToLong > endOfDayToLong)
        }

    companion object {
        /**
         * Samples use back-to-back hourly slots, three sharing one date and one on the next; any
         * date string that toDate cannot parse falls back to the current time.
         */
        fun testInstance(): InterviewsUiModel {
            val item1 = InterviewUiModel.testInstance()
                .copy(
                    date = "2023-08-01T00:00:00.000Z".toDate() ?: Date(),
                    startDate = "2023-08-01T10:00:00.000Z".toDate() ?: Date(),
                    endDate = "2023-08-01T11:00:00.000Z".toDate() ?: Date(),
                )
            val item2 = InterviewUiModel.testInstance()
                .copy(
                    date = "2023-08-01T00:00:00.000Z".toDate() ?: Date(),
                    startDate = "2023-08-01T11:00:00.000Z".toDate() ?: Date(),
                    endDate = "2023-08-01T12:00:00.000Z".toDate() ?: Date(),
                )
            val item3 = InterviewUiModel.testInstance()
                .copy(
                    date = "2023-08-01T00:00:00.000Z".toDate() ?: Date(),
                    startDate = "2023-08-01T12:00:00.000Z".toDate() ?: Date(),
                    endDate = "2023-08-01T13:00:00.000Z".toDate() ?: Date(),
                    status = InterviewStatus.WAITING
                )
            val item4 = InterviewUiModel.testInstance()
                .copy(
                    date = "2023-08-02T00:00:00.000Z".toDate() ?: Date(),
                    startDate = "2023-08-02T12:00:00.000Z".toDate() ?: Date(),
                    endDate = "2023-08-02T13:00:00.000Z".toDate() ?: Date(),
                    status = InterviewStatus.WAITING
                )

            // Page and pageSize are both 0 here, unlike the list constructor, which would set
            // pageSize to the item count.
            return InterviewsUiModel(0, 0, listOf(item1, item2, item3, item4))
        }
    }
}
