/*
 * Holds a latitude and longitude pair and converts it to and from the network LocationResponse, a
 * MapKit Point, and an Android Parcel. The response stores coordinates as Float, so a pass through
 * toLocationResponse narrows precision, while Point and Parcel keep full Double values.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.response.LocationResponse
import com.yandex.mapkit.geometry.Point

data class LocationModel(
    val lat: Double,
    val lng: Double
): Parcelable {

    /**
     * The response's lon field becomes lng here.
     */
    constructor(response: LocationResponse): this(
        response.lat.toDouble(), response.lon.toDouble()
    )

    constructor(point: Point): this(
        lat = point.latitude,
        lng = point.longitude
    )

    /**
     * Near 55 degrees the Float step is about 0.0000038, so coordinates can shift in the sixth
     * decimal place.
     */
    fun toLocationResponse(): LocationResponse = LocationResponse(
        lat = lat.toFloat(),
        lon = lng.toFloat()
    )

    fun toPoint(): Point = Point(
        lat, lng
    )

    /**
     * Reads lat, then lng, the order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> =
            object : Parcelable.Creator<LocationModel> {
                override fun createFromParcel(parcel: Parcel): LocationModel {
                    return LocationModel(parcel)
                }

                override fun newArray(size: Int): Array<LocationModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Returns null unless both coordinates are present, so a half-filled pair never yields a
         * location.
         */
        operator fun invoke(
            latitudeDouble: Double?,
            longitudeDouble: Double?
        ): LocationModel? {
            if (latitudeDouble!= null && longitudeDouble!= null) {
                return LocationModel(
                    lat = latitudeDouble,
                    lng = longitudeDouble
                )
            }
            return null
        }
    }

}
