/*
 * Screen state for one interview: the model, an optional warning, and which accept and cancel
 * button styles are visible.
 */
package com.melrazo.misc.presentation.interviews

import com.melrazo.core.domain.models.interviews.InterviewUiModel

data class InterviewDetailState(
    val interview: InterviewUiModel,
    val warningText: String?,
    val isAcceptButtonVisible: Boolean,
    val isOutlinedCancelButtonVisible: Boolean,
    val isFilledCancelButtonVisible: Boolean,
)
