/*
 * Carries a set of DriveLicenseType values and writes it to a Parcel as a count followed by each
 * enum name, rebuilding the set in the same order on read.
 */
package com.melrazo.core.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.enums.DriveLicenseType

data class DriveLicenseUiModel(
    val types: Set<DriveLicenseType> = emptySet()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(types.size)
        types.forEach {
            parcel.writeString(it.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DriveLicenseUiModel> {
            override fun createFromParcel(parcel: Parcel): DriveLicenseUiModel {
                val size = parcel.readInt()
                // Pre-sized to the written count; LinkedHashSet keeps the order in which names
                // were written, and valueOf relies on each string being an enum name produced by
                // writeToParcel.
                val types = LinkedHashSet<DriveLicenseType>(size)
                repeat(size) {
                    types += DriveLicenseType.valueOf(parcel.readString()!!)
                }
                return DriveLicenseUiModel(types)
            }

            override fun newArray(size: Int): Array<DriveLicenseUiModel?> = arrayOfNulls(size)
        }
    }
}
