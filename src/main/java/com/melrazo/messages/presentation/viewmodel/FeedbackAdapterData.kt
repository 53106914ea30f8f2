/*
 * Pairs a feedback with the ordered, mixed-type item list built for it.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.feedbacks.FeedbackModel

data class FeedbackAdapterData(
        val feedback: FeedbackModel,
        val items: List<Any>,
)
