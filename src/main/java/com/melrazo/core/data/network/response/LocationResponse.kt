/*
 * Holds a latitude and longitude pair that Gson reads from JSON and Android can pass through a
 * Parcel.
 */
package com.melrazo.core.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationResponse(
        @Expose @field:SerializedName("lat") val lat: Float,
        @Expose @field:SerializedName("lon") val lon: Float) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This writes lat, then lon. createFromParcel must read them in that same order, and it does,
     * because Kotlin evaluates the two readFloat arguments left to right.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(lat)
        dest.writeFloat(lon)
    }

    class Creator : Parcelable.Creator<LocationResponse> {
        override fun createFromParcel(parcel: Parcel): LocationResponse {
            return LocationResponse(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<LocationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationResponse> = Creator()
    }

}
