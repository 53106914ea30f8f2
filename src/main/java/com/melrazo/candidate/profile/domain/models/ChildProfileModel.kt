/*
 * A child entry in a candidate profile, kept as an immutable value that is built from a
 * ChildProfileDTO and converted back with toChildProfileDTO. Its derived properties turn the
 * stored fields into display text, such as the full name, dates as dd.MM.yyyy, and which
 * registry-office name to show. The model crosses Android component boundaries as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.candidate.profile.domain.models.dto.ChildProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.birthday
import com.melrazo.candidate.profile.domain.models.dto.certificateDate
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate

import java.util.Date

data class ChildProfileModel(
        override var index: Int = -1,
        val id: String? = null,
        val lastName: String? = null,
        val firstName: String? = null,
        val middleName: String? = null,
        val birthday: Date? = null,
        val actNumber: String? = null,
        val certificateDate: Date? = null,
        val zags: ZagsInfoModel? = null,
        val isCertificateAuthorityChecked: Boolean = false,
        val certificateAuthority: String? = null
): BaseItemModel, Parcelable {

    constructor(index: Int, dto: ChildProfileDTO):
            this(
                    index,
                    dto.id,
                    dto.lastName,
                    dto.firstName,
                    dto.middleName,
                    dto.birthday,
                    dto.actNumber,
                    dto.certificateDate,
                    zags = ZagsInfoModel(dto.zags),
                    isCertificateAuthorityChecked = !(dto.zags != null || dto.certificateAuthority.isNullOrEmpty()),
                    certificateAuthority = dto.certificateAuthority
            )

    val isNew: Boolean
        get() = index == -1

    /**
     * Skips null name parts and joins the rest with spaces. For example, lastName "A", firstName
     * null and middleName "B" give "A B".
     */
    val fullName: CharSequence
        get() = listOfNotNull(lastName, firstName, middleName).joinToString(" ")

    val birthdayText: CharSequence?
        get() = birthday?.print("dd.MM.yyyy")

    /**
     * Joins the act number and the formatted certificate date with the default ", " separator, for
     * example "5430399455, 12.12.2000". A missing part is dropped without leaving a separator.
     */
    val actNumberAndDate: CharSequence
        get() = listOfNotNull(actNumber, certificateDate?.print("dd.MM.yyyy")).joinToString()

    val certificateDateText: CharSequence?
        get() = certificateDate?.print("dd.MM.yyyy")


    val isZagsEnabled: Boolean
        get() = !isCertificateAuthorityChecked

    val zagsText: CharSequence?
        get() = zags?.name

    /**
     * The zags name takes priority, and the free-text authority is shown only when there is no
     * zags or its name is null.
     */
    val certificateAuthorityText: CharSequence?
        get() = zagsText ?: certificateAuthority

    /**
     * Copies the data fields into a new DTO. index and isCertificateAuthorityChecked are not
     * carried over; the DTO constructor derives the flag again from zags and certificateAuthority.
     */
    fun toChildProfileDTO(): ChildProfileDTO {
        return ChildProfileDTO().also {
            it.id = id
            it.lastName = lastName
            it.firstName = firstName
            it.middleName = middleName
            it.birthday = birthday
            it.actNumber = actNumber
            it.certificateDate = certificateDate
            it.zags = zags?.toZagsInfoDTO()
            it.certificateAuthority = certificateAuthority
        }
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(id)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeSerializable(birthday)
        parcel.writeString(actNumber)
        parcel.writeSerializable(certificateDate)
        // Writes a 0/1 presence marker before the nested zags payload, so the reader knows whether
        // to call ZagsInfoModel.CREATOR.
        if(zags == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            zags.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if(isCertificateAuthorityChecked) 1 else 0)
        parcel.writeString(certificateAuthority)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChildProfileModel> {
        /**
         * Reads the values in the same order writeToParcel wrote them; reordering either side
         * would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): ChildProfileModel {
            return ChildProfileModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if(parcel.readInt() == 0) null else ZagsInfoModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChildProfileModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildProfileModel> = Creator()

        fun testInstances() = listOf(testInstance())
        /**
         * A fixed sample with the authority typed as free text and no zags.
         */
        fun testInstance() = ChildProfileModel(
                index = 0,
                id = "0",
                lastName = "Аленочкина",
                firstName = "Алена",
                middleName = "Аленовна",
                birthday = "12.12.2000".toDate("dd.MM.yyyy"),
                actNumber = "5430399455",
                certificateDate = "12.12.2000".toDate("dd.MM.yyyy"),
                isCertificateAuthorityChecked = true,
                certificateAuthority = "ООО «Компания»")

        /**
         * Numbers the DTOs by their position, so every loaded child gets an index of 0 or more and
         * is never isNew. A null list gives null.
         */
        operator fun invoke(list: List<ChildProfileDTO>?): List<ChildProfileModel>? {
            return list?.mapIndexed { index, child ->
                ChildProfileModel(index, child)
            }
        }
    }
}
