/*
 * Represents one contact (phone, e-mail, messenger or social link) as a parcelable model built
 * from either the network Contact response or a ContactDTO, and converts it back to both. Both
 * sources fall back to OTHER for a missing type and an empty string for a missing value, so type
 * and value are never null in the model. The type drives the is-flags and the URL prefix
 * stripping. The companion's invoke overloads are the entry points, and they also drop contacts
 * the list should not keep.
 */
package com.melrazo.core.domain.models.contacts

import android.os.Parcelable
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.response.Contact
import com.melrazo.core.data.network.response.value
import com.melrazo.core.domain.models.contacts.dto.ContactDTO
import com.melrazo.core.domain.models.contacts.dto.value
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactModel(
        val id: String? = null,
        val type: ContactType,
        val value: String = "",
        val preferred: Boolean = false,
        val confirmed: Boolean = false
) : Parcelable {

        /**
         * Non-null only for EMAIL contacts, so callers can pick e-mails out of a list with
         * mapNotNull.
         */
        val email: String?
                get() = if (isEmail) value else null

        constructor(response: Contact): this(
                id = response.id,
                type = response.type ?: ContactType.OTHER,
                value = response.value ?: "",
                preferred = response.preferred,
                confirmed = response.confirmed
        )

        /**
         * The DTO carries its type in a separate form; when ContactType(dto.type) finds no match,
         * the contact is kept as OTHER instead of being dropped.
         */
        constructor(dto: ContactDTO): this(
                id = dto.id,
                type = ContactType(dto.type) ?: ContactType.OTHER,
                value = dto.value ?: "",
                preferred = dto.preferred,
                confirmed = dto.confirmed
        )

        val isPhone: Boolean
                get() = (type == ContactType.PHONE)

        val isMobile: Boolean
                get() = (type == ContactType.MOBILE)

        val isEmail: Boolean
                get() = (type == ContactType.EMAIL)

        val isSocialNetwork: Boolean
                get() = type.isSocialNetwork

        val isMessenger: Boolean
                get() = type.isMessenger

        fun isSkillsnet(): Boolean =
                type.isSkillsnet

        /**
         * Only checks that a value is present, not its format.
         */
        val isValid: Boolean
                get() = value.isNotEmpty()

        fun getValueWithoutUrl(getString: (Int) -> String): String {
                val prefix = type.getUrlResId()?.let { getString(it) } ?: ""
                return value.substringAfter(prefix)
        }

        fun toContact(): Contact {
                val contact = Contact()
                // An empty id goes out as null, the same as no id, so a blank id is never sent as
                // an empty string.
                contact.id = id?.let { if (it.isNotEmpty()) it else null }
                contact.value = value
                contact.preferred = preferred
                contact.confirmed = confirmed
                contact.type = type
                return contact
        }

        fun toContactDTO(): ContactDTO {
                var dto = ContactDTO()
                dto.id = id?.let { if (it.isNotEmpty()) it else null }
                dto.value = value
                dto.preferred = preferred
                dto.confirmed = confirmed
                dto.type = type.toTypeDTO()
                return dto
        }

        companion object {

                /**
                 * Fixed sample data, built in code rather than loaded.
                 */
                fun testInstance(): ContactModel {
                        return ContactModel(
                                id = "0",
                                type = ContactType.MOBILE,
                                value = "+7 (123) 456 7890",
                                preferred = true,
                                confirmed = true
                        )
                }

                fun testInstances(): List<ContactModel> {
                        return listOf(
                                ContactModel(
                                        id = "0",
                                        type = ContactType.MOBILE,
                                        value = "+7 (123) 456 7890",
                                        preferred = false,
                                        confirmed = false,
                                ),
                                ContactModel(
                                        id = "1",
                                        type = ContactType.EMAIL,
                                        value = "jane.doe@mail.example",
                                        preferred = true,
                                        confirmed = false,
                                ),
                                ContactModel(
                                        id = "2",
                                        type = ContactType.VKONTAKTE,
                                        value = "https://vk.com/id123456",
                                        preferred = false,
                                        confirmed = false,
                                ),
                                ContactModel(
                                        id = "3",
                                        type = ContactType.TELEGRAM,
                                        value = "https://t.me/example_user",
                                        preferred = false,
                                        confirmed = false,
                                )
                        )
                }

                /**
                 * Creates a contact the user is adding: it has no id yet, so toContact and
                 * toContactDTO send null, and it always starts unconfirmed.
                 */
                operator fun invoke(
                        type: ContactType,
                        value: String = "",
                        preferred: Boolean = false
                ): ContactModel {
                        return ContactModel(
                                id = null,
                                type = type,
                                value = value,
                                preferred = preferred,
                                confirmed = false
                        )
                }

                /**
                 * Accepts a mixed list of responses and DTOs. mapNotNull drops any other kind of
                 * element and any contact the per-item invoke rejects, so a null input gives null
                 * while unusable items only make the list shorter.
                 */
                operator fun invoke(contacts: List<Any?>?): List<ContactModel>? {
                        return contacts?.mapNotNull {
                                when (it) {
                                        is Contact -> invoke(it)
                                        is ContactDTO -> invoke(it)
                                        else -> null
                                }
                        }
                }

                operator fun invoke(contact: Contact): ContactModel? {
                        return when {

                                // ICQ contacts are discarded first, even when they have a value.
                                contact.type == ContactType.ICQ -> null

                                contact.value != null -> ContactModel(contact)

                                else -> null

                        }
                }

                /**
                 * A null DTO yields null; any non-null DTO becomes a model.
                 */
                operator fun invoke(dto: ContactDTO?): ContactModel? {
                        return dto?.let { ContactModel(it) } ?: null
                }

        }

}
