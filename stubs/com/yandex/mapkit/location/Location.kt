/*
 * Stand-in for MapKit's location service (see com.yandex.mapkit.MapKitFactory): a single update answers with
 * Android's last known location, or reports that none is available.
 */
package com.yandex.mapkit.location

import android.annotation.SuppressLint
import android.content.Context
import com.yandex.mapkit.geometry.Point

class Location(val position: Point, val accuracy: Double?)

enum class LocationStatus { NOT_AVAILABLE, AVAILABLE }

interface LocationListener {
    fun onLocationUpdated(location: Location)
    fun onLocationStatusUpdated(locationStatus: LocationStatus)
}

class LocationManager internal constructor(private val context: Context) {

    /**
     * This stub calls the listener at once, inside the request, with Android's last known
     * location, while MapKit's manager answers later, from its own location service.
     */
    @SuppressLint("MissingPermission")
    fun requestSingleUpdate(listener: LocationListener) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val last = try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.minByOrNull { it.accuracy }
        } catch (e: SecurityException) {
            null
        }
        if (last == null) {
            listener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE)
        } else {
            listener.onLocationStatusUpdated(LocationStatus.AVAILABLE)
            listener.onLocationUpdated(Location(Point(last.latitude, last.longitude), last.accuracy.toDouble()))
        }
    }
}
