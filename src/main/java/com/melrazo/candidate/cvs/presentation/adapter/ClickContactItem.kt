/*
 * Turns the Listener into a function of ContactModel that passes each contact unchanged to
 * clickContactItem.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.core.domain.models.contacts.ContactModel

internal class ClickContactItem(private val receiver: ResumeCreateAdapter.Listener) :
    (ContactModel) -> Unit {
    override fun invoke(contact: ContactModel) {
        receiver.clickContactItem(contact)
    }
}
