/*
 * Helpers over a contact list: a validity check for the whole list, plus add-or-replace and remove
 * operations that return new lists and leave the receiver unchanged.
 */
@file:JvmName("ContactModelKt")

package com.melrazo.core.domain.models.contacts

import com.melrazo.core.data.network.enums.ContactType

// Every contact must be filled in, and at least one must be a phone, mobile or e-mail
fun List<ContactModel>.isValid(): Boolean {

    if (isNotEmpty()) {

        forEach { contact ->

            if (!contact.isValid) {

                return false

            }

        }

    }

    // Reached only when every contact has a value; an empty list skips both loops and returns
    // false.
    if (isNotEmpty()) {

        forEach { contact ->

            if (contact.run { isPhone || isMobile || isEmail }) {

                return true

            }

        }

    }

    return false

}

fun List<ContactModel>.addOrReplace(contact: ContactModel): List<ContactModel> {
    // Keeps one contact per type, and sortedBy orders the result by ContactType declaration order.
    // For example, take [MOBILE preferred, EMAIL] and add a preferred EMAIL: the old EMAIL is
    // dropped, MOBILE loses its flag, and the new EMAIL becomes the only preferred contact.
    return filter { it.type != contact.type }.map {
        if (contact.preferred) it.copy(preferred = false) else it
    }.let { list ->
        (list + contact).sortedBy { it.type }
    }
}

fun List<ContactModel>.remove(contactType: ContactType): List<ContactModel> {
    return filter { it.type != contactType }
}
