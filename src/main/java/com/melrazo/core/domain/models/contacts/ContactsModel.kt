/*
 * Groups a user's contacts into one phone slot, one email slot, lists of social networks and
 * messengers, and an optional skillsnet entry. It converts between this grouping, flat
 * ContactModel lists and ContactDTO lists. Instances are immutable, so every edit returns a copy.
 * Data comes in through the companion invoke operators or the list constructor, is changed with
 * update and withSkillsnet, and goes out through toList, toContactDTOList or styled spannable
 * text.
 */
package com.melrazo.core.domain.models.contacts

import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableStringBuilder

import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.domain.models.contacts.dto.ContactDTO
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.extension.extractValueByMask
import com.melrazo.core.extension.isEmailAddressValid
import com.melrazo.core.extension.plusIfNotNull
import com.melrazo.core.extension.withTypefaceSpan
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactsModel(
    val phone: ContactModel = ContactModel(ContactType.MOBILE),
    val email: ContactModel = ContactModel(ContactType.EMAIL, preferred = true),
    val socialNetworks: List<ContactModel> = emptyList(),
    val messengers: List<ContactModel> = emptyList(),
    val skillsnet: ContactModel? = null
) : Parcelable {

    /**
     * Only the first mobile-or-phone entry and the first email are kept, and later ones are
     * dropped. An empty slot falls back to a blank contact, with the blank email marked preferred.
     * Each predicate is applied on its own, so a contact matching several of them lands in every
     * matching slot.
     */
    constructor(contacts: List<ContactModel>) : this(
        contacts.firstOrNull { it.isMobile || it.isPhone }
            ?: ContactModel(ContactType.MOBILE),
        contacts.firstOrNull { it.isEmail }
            ?: ContactModel(ContactType.EMAIL, preferred = true),
        contacts.filter { it.isSocialNetwork },
        contacts.filter { it.isMessenger },
        contacts.firstOrNull { it.isSkillsnet() }
    )

    fun isEmailValid(): Boolean =
        email.value.isNotEmpty() && email.value.isEmailAddressValid()

    fun isSocialNetworksEmpty() =
        socialNetworks.isEmpty()

    fun isMessengersEmpty() =
        messengers.isEmpty()

    fun isSkillsnetVisible() =
        skillsnet != null

    /**
     * When the incoming phone or email is preferred, the other slot's preferred flag is cleared.
     * For example, updating email with preferred=true sets phone.preferred to false. A
     * non-preferred update leaves the other flag alone. Any other contact type returns this
     * unchanged.
     */
    fun update(contact: ContactModel) =
        when (contact.type) {
            ContactType.MOBILE, ContactType.PHONE ->
                copy(
                    phone = contact.copy(preferred = contact.preferred),
                    email = email.copy(preferred = if (contact.preferred) false else email.preferred)
                )
            ContactType.EMAIL ->
                copy(
                    phone = phone.copy(preferred = if (contact.preferred) false else phone.preferred),
                    email = contact.copy(preferred = contact.preferred)
                )
            else -> this
        }

    fun removeSkillsnetFromSocialNetworks() =
        copy(socialNetworks = socialNetworks.filterNot { it.isSkillsnet() })

    fun withSkillsnet(model: ContactModel?) =
        copy(skillsnet = model)

    fun getSocialNetworkText(
        getString: (Int) -> String,
        getFont: (Int) -> Typeface?
    ) = getContactsSpannableText(socialNetworks, getString, getFont)

    fun getMessengersText(
        getString: (Int) -> String,
        getFont: (Int) -> Typeface?
    ) = getContactsSpannableText(messengers, getString, getFont)

    /**
     * Phone and email are included only when valid, while the lists and skillsnet go in as they
     * are. The order is phone, email, social networks, messengers, skillsnet.
     */
    fun toList(): List<ContactModel> =
        listOfNotNull(
            phone.takeIf(ContactModel::isValid),
            email.takeIf(ContactModel::isValid)
        )
            .plus(socialNetworks)
            .plus(messengers)
            .plusIfNotNull(skillsnet)

    fun toContactDTOList(): List<ContactDTO>? {
        val list = toList()

        // Returns null instead of an empty list when no contact remains.
        return list.takeIf(List<ContactModel>::isNotEmpty)?.map(ContactModel::toContactDTO)
    }

    /**
     * True only when at least one phone, mobile or email entry survives toList and is valid.
     */
    fun isValid() =
        toList().any { it.isPhone && it.isValid || it.isMobile && it.isValid || it.isEmail && it.isValid }

    /**
     * An empty unmasked value counts as valid. Otherwise the raw masked value must be exactly as
     * long as the mask, so a partly typed number fails.
     */
    fun isPhoneValid(mask: String): Boolean {
        val unMaskedString = phone.value.extractValueByMask(mask)
        return if (unMaskedString.isEmpty()) {
            true
        } else phone.value.length == mask.length
    }

    private fun getContactsSpannableText(
        contacts: List<ContactModel>,
        getString: (Int) -> String,
        getFont: (Int) -> Typeface?
    ) =
        SpannableStringBuilder().also { builder ->
            val font = getFont(R.font.montserrat_medium)
            contacts.forEach { contact ->
                val label = getString(contact.type.stringResId).plus(": ")
                val labelText = font?.let { label.withTypefaceSpan(subTextTypeface = it) } ?: label
                val value = contact.getValueWithoutUrl(getString)
                builder.append(labelText).append(value).append('\n')
            }
        }.trim()

    companion object {

        // Unlike the default constructor, this leaves the email not preferred.
        val EMPTY = ContactsModel(
            ContactModel(ContactType.MOBILE),
            ContactModel(ContactType.EMAIL),
            emptyList(),
            emptyList(),
            null
        )

        fun testInstance() =
            ContactsModel(
                ContactModel(ContactType.MOBILE, "+7 (123) 456 7890"),
                ContactModel(ContactType.EMAIL, "test.user@mail.example", preferred = true),
                listOf(ContactModel(ContactType.VKONTAKTE, "https://vk.com/id1234567")),
                listOf(ContactModel(ContactType.TELEGRAM, "https://t.me/sample_user")),
                null
            )

        // Marks every email preferred and every other contact not preferred before grouping.
        operator fun invoke(user: CommonUserModel): ContactsModel {
            val contacts = user.contacts.map { contact ->
                contact.copy(preferred = contact.isEmail)
            }
            return ContactsModel(contacts)
        }

        // Returns null for null or empty input rather than an empty model.
        operator fun invoke(contacts: List<ContactDTO>?) =
            contacts?.takeIf(List<ContactDTO>::isNotEmpty)
                ?.map(::ContactModel)
                ?.let(::ContactsModel)
    }
}
