/*
 * The only filter-screen action: navigate back, carrying the filter parameters chosen on that
 * screen.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams

sealed class FeedbackFilterAction {

    data class NavigateBack(
            val filterParams: FeedbackFilterParams,
    ) : FeedbackFilterAction()
}
