/*
 * Holds one nationality entry from the network, converts it to and from the response type, and
 * parcels it for passing between Android components. The companion builds lists sorted by
 * sortOrder and resolves stored code lists against a full list; the RU constant gives a ready-made
 * entry.
 */
package com.melrazo.core.domain.models.nationalities

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.response.Nationality

data class NationalityModel(
    val code: String,
    val deleted: Boolean = false,
    val name: String,
    val active: Boolean = true,
    val sortOrder: Int = 0,
    val needWorkPermits: Boolean = false
) : Parcelable {

    constructor(response: Nationality) : this(
        code = response.code,
        deleted = response.deleted,
        name = response.name,
        active = response.active,
        sortOrder = response.sortOrder,
        needWorkPermits = response.needWorkPermits
    )

    /**
     * Decided only by membership of code in NEED_WORK_PERMIT_CODES; the needWorkPermits field
     * plays no part in it.
     */
    fun isNeedWorkPermit(): Boolean = code in NEED_WORK_PERMIT_CODES

    fun toNationality(): Nationality = Nationality(
        deleted = deleted,
        code = code,
        active = active,
        name = name,
        sortOrder = sortOrder,
        needWorkPermits = needWorkPermits
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // Booleans travel as ints, 1 for true and 0 for false, and are read back as non-zero
        // checks.
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeString(name)
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(sortOrder)
        dest.writeInt(if (needWorkPermits) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NationalityModel> = Creator()

        val RU = NationalityModel(
            code = "RU",
            name = "Российская Федерация",
            active = true,
            sortOrder = 2,
            needWorkPermits = false
        )

        val NEED_WORK_PERMIT_CODES = setOf(
            "AZ", "UZ", "TJ",
            "KG", "MD", "TM",
            "UA", "OT"
        )

        fun testInstance(): NationalityModel = NationalityModel(
            code = "RU",
            name = "Российская Федерация",
            active = true,
            sortOrder = 0,
            needWorkPermits = false
        )

        /**
         * A null response gives null instead of a model.
         */
        operator fun invoke(response: Nationality?): NationalityModel? {
            return response?.let { NationalityModel(it) }
        }

        operator fun invoke(response: List<Nationality>): List<NationalityModel> {
            // sortedBy is stable, so entries sharing a sortOrder keep the order the response gave
            // them.
            return response.map(::NationalityModel).sortedBy(NationalityModel::sortOrder)
        }

        fun fromCodes(
            nationalityCodes: List<String>?,
            allNationalities: List<NationalityModel>
        ): List<NationalityModel> {
            // Output order follows nationalityCodes, codes absent from allNationalities are
            // dropped and duplicates repeat; for example ["RU", "ZZ", "RU"] against a list holding
            // only RU yields two RU entries, and a null list yields an empty one. Each code costs
            // a linear search of allNationalities.
            return nationalityCodes?.mapNotNull { code ->
                allNationalities.find { it.code == code }
            }.orEmpty()
        }
    }

    class Creator : Parcelable.Creator<NationalityModel> {

        override fun createFromParcel(parcel: Parcel): NationalityModel {
            // code and name are non-null properties, so writeToParcel never writes null for them
            // and the !! reads hold for parcels it produced.
            return NationalityModel(
                code = parcel.readString()!!,
                deleted = parcel.readInt() != 0,
                name = parcel.readString()!!,
                active = parcel.readInt() != 0,
                sortOrder = parcel.readInt(),
                needWorkPermits = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NationalityModel?> {
            return arrayOfNulls(size)
        }
    }
}
