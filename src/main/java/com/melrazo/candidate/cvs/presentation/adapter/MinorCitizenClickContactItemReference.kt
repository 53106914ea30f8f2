/*
 * Exposes Listener.clickContactItem as a one-argument Function1 bound to the given receiver, so it
 * can be passed where a (ContactModel) -> Unit is expected.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.contacts.ContactModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity of 1 and the descriptor string must match clickContactItem's real signature, since
 * reflection and equality checks on the reference depend on them.
 */
internal class MinorCitizenClickContactItemReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    ResumePreviewAdapter.Listener::class.java,
    "clickContactItem",
    "clickContactItem(Lcom/melrazo/core/domain/models/contacts/ContactModel;)V",
    0
), Function1<ContactModel, Any?> {
    override fun invoke(p1: ContactModel) {
        (receiver as ResumePreviewAdapter.Listener).clickContactItem(p1)
    }
}
