/*
 * Pairs a feedback with the ordered item list built from its history.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.feedbacks.FeedbackModel

data class FeedbackHistoryAdapterData(
        val feedback: FeedbackModel,
        val items: List<Any>,
)
