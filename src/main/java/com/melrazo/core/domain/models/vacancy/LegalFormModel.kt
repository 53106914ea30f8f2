/*
 * Carries a legal form record (code, name, three flags and two timestamps) between the network
 * LegalFormResponse and the app, and across Android Parcels. The response constructor and
 * toLegalFormResponse copy every field one to one, so a round trip gives equal values. Parceling
 * writes strings, booleans as 0 or 1 ints and timestamps as doubles in a fixed order, which the
 * private Parcel constructor reads back.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.response.LegalFormResponse

data class LegalFormModel(
    val code: String = "",
    val deleted: Boolean = false,
    val name: String = "",
    val active: Boolean = false,
    val visible: Boolean = false,
    val createdTimestamp: Double = 0.0,
    val modifiedTimestamp: Double = 0.0
): Parcelable {

    constructor(response: LegalFormResponse) : this(
        code = response.code,
        deleted = response.deleted,
        name = response.name,
        active = response.active,
        visible = response.visible,
        createdTimestamp = response.createdTimestamp,
        modifiedTimestamp = response.modifiedTimestamp,
    )

    fun toLegalFormResponse(): LegalFormResponse =
        LegalFormResponse(
            code = code,
            deleted = deleted,
            name = name,
            active = active,
            createdTimestamp = createdTimestamp,
            visible = visible,
            modifiedTimestamp = modifiedTimestamp
        )

    /**
     * Arguments must follow writeToParcel's order exactly: code, deleted, name, active, visible,
     * created, modified. Any nonzero int is read back as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Booleans are written as 1 or 0 so that the Parcel constructor can read them back with
        // readInt.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeDouble(createdTimestamp)
        parcel.writeDouble(modifiedTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LegalFormModel> =
            object : Parcelable.Creator<LegalFormModel> {
                override fun createFromParcel(parcel: Parcel): LegalFormModel {
                    return LegalFormModel(parcel)
                }

                override fun newArray(size: Int): Array<LegalFormModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Fixed sample with active and visible set, not deleted, and both timestamps zero.
         */
        fun testInstance() = LegalFormModel(
            code = "testCode",
            deleted = false,
            name = "testName",
            active = true,
            visible = true,
            createdTimestamp = 0.0,
            modifiedTimestamp = 0.0
        )

    }

}
