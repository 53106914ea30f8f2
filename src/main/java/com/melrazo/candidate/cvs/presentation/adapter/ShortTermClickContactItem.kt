/*
 * Exposes clickContactItem as a one-argument function over ContactModel.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.contacts.ContactModel

internal class ShortTermClickContactItem(
    private val listener: ResumeCreateAdapter.Listener
) : Function1<ContactModel, Unit> {

    /**
     * The contact is non-null and is forwarded unchanged to the listener.
     */
    override fun invoke(contact: ContactModel) {
        listener.clickContactItem(contact)
    }
}
