/*
 * Adds Fragment extensions that open this module's feedback dialogs, passing the calling fragment
 * as the dialog host.
 */
package com.melrazo.messages.extension

import androidx.fragment.app.Fragment

import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.messages.presentation.dialog.FeedbackContactsDialogFragment
import com.melrazo.messages.presentation.dialog.InviteOrRejectFeedbackDialogFragment

/**
 * Shows the dialog listing the given contacts for the contact person, hosted by this fragment.
 */
fun Fragment.showFeedbackContactsDialogFragment(
    contactPerson: String,
    contacts: List<ContactModel>
) {
    FeedbackContactsDialogFragment.show(this, contactPerson, contacts)
}

/**
 * Forwards isInvite, the feedback and both String callbacks to the dialog unchanged, with this
 * fragment as host.
 */
fun Fragment.showInviteOrRejectFeedbackDialogFragment(
    isInvite: Boolean,
    feedback: FeedbackModel,
    onInviteButtonClick: (String) -> Unit,
    onRejectButtonClick: (String) -> Unit
) {
    InviteOrRejectFeedbackDialogFragment.show(
        fragment = this,
        isInvite = isInvite,
        feedback = feedback,
        onInviteButtonClick = onInviteButtonClick,
        onRejectButtonClick = onRejectButtonClick
    )
}
