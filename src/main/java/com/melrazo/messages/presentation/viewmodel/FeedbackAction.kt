/*
 * Sealed set of one-shot dialog requests, each carrying the feedback that the invite, reject or
 * contacts dialog acts on.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.feedbacks.FeedbackModel

sealed class FeedbackAction {

    data class ShowInviteFeedbackDialog(val feedback: FeedbackModel) : FeedbackAction()

    data class ShowRejectFeedbackDialog(val feedback: FeedbackModel) : FeedbackAction()

    data class ShowContactsDialog(val feedback: FeedbackModel) : FeedbackAction()
}
