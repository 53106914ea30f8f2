/*
 * Copies every field of a core ContactModel into a newly created, mutable ContactProfileDTO, one
 * assignment per property.
 */
package com.melrazo.candidate.profile.domain.models.extension

import com.melrazo.candidate.profile.domain.models.dto.ContactProfileDTO
import com.melrazo.core.domain.models.contacts.ContactModel

fun ContactModel.toContactProfileDTO() = ContactProfileDTO().also {
    it.id = id
    it.type = type
    it.preferred = preferred
    it.confirmed = confirmed
    it.value = value
}
