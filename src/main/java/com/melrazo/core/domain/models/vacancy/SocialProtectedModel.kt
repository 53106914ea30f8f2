/*
 * Represents one socially protected group entry that mirrors the SocialProtected network type and
 * converts to and from it. An entry can be built from a network item, from a
 * DisadvantagedGroupType with localized strings, or as a whole list sorted by sortOrder through
 * the invoke operators. Three predicates compare only the id with fixed ids. The parcel stores
 * booleans as ints, and reading must follow the same field order as writing.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.request.SocialProtected

data class SocialProtectedModel(
    val id: String,
    val name: String,
    val nameGenitive: String,
    val deleted: Boolean,
    val externalId: String?,
    val onVacancyForm: Boolean,
    val onCvForm: Boolean,
    val onMinorForm: Boolean,
    val sortOrder: Int
) : Parcelable {

    constructor(
        response: SocialProtected
    ) : this(
        id = response.id,
        name = response.name,
        nameGenitive = response.nameGenitive ?: response.name,
        deleted = response.deleted,
        externalId = response.externalId,
        onVacancyForm = response.onVacancyForm,
        onCvForm = response.onCvForm,
        onMinorForm = response.onMinorForm,
        sortOrder = response.sortOrder
    )

    /**
     * Only the id is compared; the name and flags play no part.
     */
    val isDisabledPerson: Boolean get() {
        return id == DISABLED_PERSON_ID
    }

    fun isReleasedFromPrison(): Boolean {
        return id == RELEASED_FROM_PRISON_ID
    }

    fun isOtherCategoriesOfCitizens(): Boolean {
        return id == OTHER_CATEGORIES_OF_CITIZENS_ID
    }

    fun toSocialProtected(): SocialProtected {
        // This reverses the secondary constructor, but a nameGenitive that was null in the source
        // comes back filled with name.
        return SocialProtected(
            id = id,
            name = name,
            nameGenitive = nameGenitive,
            deleted = deleted,
            externalId = externalId,
            onVacancyForm = onVacancyForm,
            onCvForm = onCvForm,
            onMinorForm = onMinorForm,
            sortOrder = sortOrder
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(nameGenitive)
            // Each boolean is written as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (deleted) 1 else 0)
            writeString(externalId)
            writeInt(if (onVacancyForm) 1 else 0)
            writeInt(if (onCvForm) 1 else 0)
            writeInt(if (onMinorForm) 1 else 0)
            writeInt(sortOrder)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val DISABLED_PERSON_ID =
            "34c5d8b0-8039-11e4-bc4a-3da98a0a212b"

        private const val RELEASED_FROM_PRISON_ID =
            "50a5ca00-9749-11e9-922e-15392bc86ced"

        private const val OTHER_CATEGORIES_OF_CITIZENS_ID =
            "04b44de2-b87c-11ef-9581-9b9c7697b565"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialProtectedModel> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                SocialProtectedModel(
                    id = readString()!!,
                    name = readString()!!,
                    nameGenitive = readString()!!,
                    deleted = readInt() != 0,
                    externalId = readString(),
                    onVacancyForm = readInt() != 0,
                    onCvForm = readInt() != 0,
                    onMinorForm = readInt() != 0,
                    sortOrder = readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SocialProtectedModel>(size)
        }

        /**
         * The id equals DISABLED_PERSON_ID, so isDisabledPerson returns true for this sample.
         */
        fun testInstance() = SocialProtectedModel(
            id = DISABLED_PERSON_ID,
            name = "Инвалид",
            nameGenitive = "Инвалидов",
            deleted = false,
            externalId = "И",
            onVacancyForm = true,
            onCvForm = true,
            onMinorForm = true,
            sortOrder = 1
        )

        fun testInstances() = listOf(testInstance())

        /**
         * Both name and nameGenitive come from the same string resource, chosen by isMinor, so
         * there is no separate genitive form. The entry has no externalId, sortOrder 0, and
         * appears on every form.
         */
        operator fun invoke(
            isMinor: Boolean,
            type: DisadvantagedGroupType,
            getString: (Int) -> String
        ) = SocialProtectedModel(
            id = type.id,
            name = getString(type.getStringResId(isMinor)),
            nameGenitive = getString(type.getStringResId(isMinor)),
            deleted = false,
            externalId = null,
            onVacancyForm = true,
            onCvForm = true,
            onMinorForm = true,
            sortOrder = 0
        )

        /**
         * A null list gives null rather than an empty list. Otherwise each item is converted and
         * sorted ascending by sortOrder; sortedBy is stable, so orders [2, 1, 2] become [1, 2, 2]
         * with the two 2s kept in input order.
         */
        operator fun invoke(
            list: List<SocialProtected>?
        ) = list
            ?.map { SocialProtectedModel(it) }
            ?.sortedBy { it.sortOrder }
    }

}
