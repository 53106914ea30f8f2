/*
 * Holds a metro station as a domain value built from a MetroResponse, convertible back into one,
 * and passable between Android components as a Parcelable. Writing to and reading from a Parcel
 * are two halves of one format, so both must keep the same field order. The companion object maps
 * nullable lists of responses and builds a fixed sample instance.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.response.MetroResponse

class MetroModel(
    val id: String,
    val deleted: Boolean,
    val name: String,
    val cityAddressCode: String,
    val latitude: Float,
    val longitude: Float,
    val cityAddressCodeSet: List<String>
): Parcelable {

    constructor(response: MetroResponse) : this(
        id = response.id,
        deleted = response.deleted,
        name = response.name,
        cityAddressCode = response.cityAddressCode,
        latitude = response.latitude.toFloat(),
        longitude = response.longitude.toFloat(),
        cityAddressCodeSet = response.cityAddressCodeSet
    )

    /**
     * Matches by prefix: returns true as soon as any code in the set starts with the given code,
     * so "78" matches "7800000000000"; an empty set gives false.
     */
    fun hasMetroInCity(cityAddressCode: String): Boolean {
        if (cityAddressCodeSet.isEmpty()) return false
        cityAddressCodeSet.forEach {
            if (it.startsWith(cityAddressCode)) return true
        }
        return false
    }

    fun toMetroResponse() = MetroResponse(
        id = id,
        deleted = deleted,
        name = name,
        cityAddressCode = cityAddressCode,
        latitude = latitude.toDouble(),
        longitude = longitude.toDouble(),
        cityAddressCodeSet = cityAddressCodeSet
    )

    /**
     * Field order here must match the read order in createFromParcel; deleted is stored as 1 or 0
     * because it is written as an int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeString(name)
        dest.writeString(cityAddressCode)
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
        dest.writeStringList(cityAddressCodeSet)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MetroModel> {
        override fun createFromParcel(parcel: Parcel): MetroModel {
            // Reads fields back in write order; a null string or list read from the parcel makes
            // the !! throw a NullPointerException.
            return MetroModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<MetroModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the name Android's Parcelable
         * mechanism looks for.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MetroModel> = Creator()

        /**
         * Lets callers write MetroModel(list); a null list yields null, otherwise one model per
         * response in the same order.
         */
        operator fun invoke(metro: List<MetroResponse>?) =
            metro?.map { MetroModel(it) }

        fun testInstance(): MetroModel {
            return MetroModel(
                id = "1",
                deleted = false,
                name = "Комсомольская",
                cityAddressCode = "7800000000000",
                latitude = 0f,
                longitude = 0f,
                cityAddressCodeSet = listOf("7800000000000")
            )
        }
    }
}
