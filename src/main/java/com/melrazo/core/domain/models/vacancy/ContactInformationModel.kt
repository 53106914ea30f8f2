/*
 * Holds a vacancy's contact section: the contact person, the contact list and two consent flags,
 * copied from and back into VacancyParams. It derives the first phone and email from the list. It
 * is valid only when a contact person and a long enough phone are present. The parcel layout
 * writes the list size before the items, and CREATOR reads in exactly that order.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.domain.models.contacts.ContactModel

data class ContactInformationModel(
    val contactPerson: String? = null,
    val contacts: List<ContactModel> = emptyList(),
    val contactAvailableToAll: Boolean = false,
    val detailedInfoAgreement: Boolean = false,
) : Parcelable {

    /**
     * Only the first phone contact counts, and later ones are ignored for validation.
     */
    val phone: String? get() = contacts.firstOrNull(ContactModel::isPhone)?.value

    @Suppress("unused")
    val email: String? get() = contacts.firstOrNull(ContactModel::isEmail)?.value

    /**
     * Keeps phone and email entries with non-empty values and drops all other kinds.
     */
    val filteredContacts: List<ContactModel> get() = contacts.filter { (it.isPhone || it.isEmail) && it.value.isNotEmpty() }

    val isContactPersonErrorVisible get() = contactPerson.isNullOrEmpty()

    /**
     * A missing phone is an error, and so is one shorter than PHONE_LENGTH. For example, 17
     * characters fails and 18 passes.
     */
    val isPhoneErrorVisible
        get() = phone.let {
            it.isNullOrEmpty() || it.length < PHONE_LENGTH
        }

    val isValid
        get() = !isContactPersonErrorVisible && !isPhoneErrorVisible

    constructor(params: VacancyParams) : this(
        contactPerson = params.contactPerson,
        contacts = params.contacts,
        contactAvailableToAll = params.contactAvailableToAll,
        detailedInfoAgreement = params.detailedInfoAgreement,
    )

    /**
     * True when the id names one of this section's required fields; a null id gives false.
     */
    fun hasErrorFields(errorFieldId: String?): Boolean = REQUIRED_FIELD_IDS.contains(errorFieldId)

    /**
     * Writes back only the four contact fields and leaves all other params unchanged.
     */
    fun updateParams(params: VacancyParams): VacancyParams =
        params.copy(
            contactPerson = contactPerson,
            contacts = contacts,
            contactAvailableToAll = contactAvailableToAll,
            detailedInfoAgreement = detailedInfoAgreement,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactPerson)
        dest.writeInt(contacts.size)
        contacts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (contactAvailableToAll) 1 else 0)
        dest.writeInt(if (detailedInfoAgreement) 1 else 0)
    }

    companion object {

        private const val PHONE_LENGTH = 18

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInformationModel> =
            object : Parcelable.Creator<ContactInformationModel> {

                override fun createFromParcel(parcel: Parcel) = ContactInformationModel(
                    contactPerson = parcel.readString(),
                    contacts = List(parcel.readInt()) { parcelableCreator<ContactModel>().createFromParcel(parcel) },
                    contactAvailableToAll = parcel.readInt() != 0,
                    detailedInfoAgreement = parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<ContactInformationModel?> = arrayOfNulls(size)
            }

        /**
         * Built from property names, so the ids are "contactPerson" and "phone".
         */
        val REQUIRED_FIELD_IDS = listOf(
            VacancyParams::contactPerson.name,
            ContactInformationModel::phone.name,
        )
    }
}
