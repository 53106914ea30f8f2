/*
 * One-off screen commands sent by the create-interview view model, each carrying a callback that
 * returns the user's choice.
 */
package com.melrazo.employer.interviews.presentation.viewmodel

import com.melrazo.core.data.network.enums.InterviewType
import java.util.Date

interface CreateInterviewAction {
    /**
     * minDate defaults to a Date created when the action is built; pass null to drop it.
     */
    data class ShowCalendarDialog(
        val initialDate: Date,
        val minDate: Date? = Date(),
        val maxDate: Date? = null,
        val onDateSelected: (Date) -> Unit,
    ) : CreateInterviewAction
    data class ShowInterviewTypeDialog(
        val model: InterviewType?,
        val onUpdatedModel: (InterviewType) -> Unit,
    ) : CreateInterviewAction
}
