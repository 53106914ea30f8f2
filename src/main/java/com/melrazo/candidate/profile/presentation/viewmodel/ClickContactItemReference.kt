/*
 * Exposes ProfilePreviewViewModel.clickContactItem as a bound (ContactModel) -> Unit, so a click
 * handler can pass a ContactModel straight to the view model; arity 1 matches the single
 * ContactModel parameter in the signature string.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.core.domain.models.contacts.ContactModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class ClickContactItemReference(
    obj: ProfilePreviewViewModel,
) : FunctionReferenceImpl(1, obj, ProfilePreviewViewModel::class.java, "clickContactItem", "clickContactItem(Lcom/melrazo/core/domain/models/contacts/ContactModel;)V", 0),
    (ContactModel) -> Any? {
    override fun invoke(p1: ContactModel) = (receiver as ProfilePreviewViewModel).clickContactItem(p1)
}
