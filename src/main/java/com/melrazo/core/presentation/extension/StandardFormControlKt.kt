/*
 * Fills a StandardFormControl from a contact. The icon, title and star come from the contact type
 * and preferred flag unless the caller overrides them, and the tap action is chosen by the
 * contact's kind.
 */
package com.melrazo.core.presentation.extension

import androidx.annotation.DrawableRes
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.extension.formattedPhone
import com.melrazo.core.presentation.view.StandardFormControl

fun StandardFormControl.setupContact(
    contact: ContactModel,
    @DrawableRes iconResId: Int = contact.type.drawableResId,
    title: String? = null,
    subtitle: String? = null,
    preferred: Boolean = contact.preferred
) {
    setIcon(iconResId)
    setTitle(title ?: context.getString(contact.type.stringResId))

    // Phone and mobile contacts show the formatted number; every other type shows the raw value.
    setSubtitle(subtitle ?: when (contact.type) {
        ContactType.MOBILE, ContactType.PHONE -> contact.formattedPhone
        else -> contact.value
    })

    showStar(preferred)

    // Email composes a message, phone or mobile dials, and a social network or messenger opens the
    // browser; any other kind passes null.
    val action: (() -> Unit)? = when {
        contact.isEmail -> { { context.composeEmail(arrayOf(contact.value)) } }
        contact.isPhone || contact.isMobile -> { { context.callToPhoneNumber(contact.value) } }
        contact.isSocialNetwork || contact.isMessenger -> { { context.openBrowser(contact.value) } }
        else -> null
    }

    setOnSingleClickListener(action)
}
