/*
 * Lets callers read and write the contact value as plain strings.
 */
package com.melrazo.core.domain.models.contacts.dto

import com.melrazo.core.data.network.request.toStringModerableAttr

var ContactDTO.value: String?
    get() = valueAttr?.toStringOrNull()
    set(value) { valueAttr = value?.toStringModerableAttr() }

/**
 * Only an explicit false counts as a social network, so a null isMessenger gives false here.
 */
val ContactDTO.isSocialNetwork: Boolean get() = isMessenger == false
