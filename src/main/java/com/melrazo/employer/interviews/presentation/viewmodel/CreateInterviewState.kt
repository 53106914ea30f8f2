/*
 * Holds the create-interview form inputs and derives what the screen needs: date and time texts,
 * which of the place or link fields show, whether creation is allowed, and the place and timestamp
 * values. Derived values are computed once at construction, so every change needs a new copy.
 */
package com.melrazo.employer.interviews.presentation.viewmodel

import com.melrazo.core.data.network.enums.InterviewType
import com.melrazo.core.domain.models.vacancy.VacancyAddressUiModel
import com.melrazo.core.extension.getStartOfDay
import com.melrazo.core.extension.print
import com.melrazo.core.extension.withDayMonthYear
import java.sql.Time
import java.util.Date

data class CreateInterviewState(
    val fio: String,
    val vacancy: String,
    val cv: String,
    val email: String? = null,
    val type: InterviewType? = null,
    val date: Date = Date(),
    val startTime: Time? = null,
    val endTime: Time? = null,
    val place: VacancyAddressUiModel? = null,
    val link: String? = null,
    val comment: String? = null,
) {
    val dateText = date.print(format = "dd MMMM yyyy")
    val timeText =
        if (startTime == null || endTime == null) null
        else "${startTime.print(format = "HH:mm")}-${endTime.print(format = "HH:mm")}"
    /**
     * With no type chosen, both the place and link fields are shown.
     */
    val isPlaceVisible = type == null || type == InterviewType.REAL_TIME
    val regionCode =
        if (place == null) null
        else place?.region?.code
    val address =
        if (place == null) null
        else place?.address?.code
    val house =
        if (place == null) null
        else place?.house
    val metroIds =
        if (place == null) null
        else place?.metro?.map { it.id }
    val placeText = place?.regionAddressHouseText
    val isLinkVisible = type == null || type == InterviewType.REMOTE
    /**
     * For example, REMOTE with both times and a link enables the button, but REMOTE with a null
     * link does not.
     */
    val isCreateInterviewButtonEnabled =
        if (type == null || startTime == null || endTime == null) false
        else when (type) {
            InterviewType.REAL_TIME -> place != null
            InterviewType.REMOTE -> link != null
        }
    /**
     * The day is sent as its getStartOfDay value in epoch milliseconds, as a string.
     */
    val dateTimestamp = date.getStartOfDay().time.toString()
    val startTimestamp = startTime?.withDayMonthYear(date)?.time.toString()
    val endTimestamp = endTime?.withDayMonthYear(date)?.time.toString()
}
