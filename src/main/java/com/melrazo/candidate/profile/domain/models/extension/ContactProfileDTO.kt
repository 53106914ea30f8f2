/*
 * Turns contact DTOs back into core contact models, replacing missing fields with defaults, and
 * wraps a converted list in a ContactsModel.
 */
package com.melrazo.candidate.profile.domain.models.extension

import com.melrazo.candidate.profile.domain.models.dto.ContactProfileDTO
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.contacts.ContactsModel

fun ContactProfileDTO.toContactModel() = ContactModel(
    id = id,
    type = type ?: ContactType.OTHER,
    value = value ?: "",
    preferred = preferred,
    confirmed = confirmed,
)

fun List<ContactProfileDTO>.toContactsModel() = map {
    it.toContactModel()
}.let {
    // This filter runs only after every DTO has been mapped, so it sees the whole list.
    ContactsModel(it).removeSkillsnetFromSocialNetworks()
}
