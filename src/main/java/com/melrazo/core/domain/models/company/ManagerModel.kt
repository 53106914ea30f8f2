/*
 * Parcelable manager model built from network Manager objects through companion invoke operators.
 * It offers a display text and a conversion back to Manager that keeps only the id.
 */
package com.melrazo.core.domain.models.company

import android.os.Parcelable
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.domain.models.Manager
import com.melrazo.core.domain.models.contacts.ContactModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagerModel(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val contacts: List<ContactModel> = emptyList(),
    val readOnly: Boolean?
) : Parcelable {

    companion object {
        /**
         * Fixed sample manager with one e-mail contact, for previews or tests.
         */
        fun testInstance() = ManagerModel(
            "0",
            "Иван",
            "Иванов",
            "Иванович",
            listOf(
                ContactModel(type = ContactType.EMAIL, value = "manager@mail.example")
            ),
            false
        )

        fun testInstances() = listOf(testInstance())

        /**
         * Maps each manager through the single-item invoke; a null list gives an empty list, never
         * null.
         */
        operator fun invoke(managers: List<Manager>?) = managers?.map {
            invoke(it)
        } ?: emptyList()

        /**
         * The contacts fall back to an empty list when ContactModel(...) yields null; readonly
         * passes through as nullable.
         */
        operator fun invoke(response: Manager) = ManagerModel(
            response.id,
            response.firstName,
            response.lastName,
            response.middleName,
            ContactModel(response.contacts) ?: emptyList(),
            response.readonly
        )
    }

    // Last name, first name and the first e-mail in brackets, missing parts skipped
    val text
        get() = listOfNotNull(
            lastName,
            firstName,
            contacts.find { it.isEmail }?.value?.let { "($it)" }
        ).joinToString(" ")

    /**
     * Only the id is copied; names, contacts and readOnly are not set on the new Manager.
     */
    fun toManager(): Manager {
        return Manager().apply {
            id = this@ManagerModel.id
        }
    }
}
