/*
 * Formats a contact's value as a phone number using the given mask.
 */
package com.melrazo.core.extension

import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.presentation.util.TextHelper

val ContactModel.formattedPhone: String
    get() = TextHelper.getFormattedPhone(value, "+7 (___) ___-__-__")
