/*
 * Looks up the device position in two ways: a synchronous read of cached fixes from the platform
 * location service, and a single asynchronous fix from the MapKit location manager delivered to a
 * callback. Both paths reduce the result to a LocationModel holding only latitude and longitude,
 * so accuracy, time and provider are dropped.
 */
package com.melrazo.core.presentation.util.location

import android.content.Context
import android.location.Location
import com.melrazo.core.domain.models.vacancy.LocationModel
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import timber.log.Timber

class LocationManager(private val context: Context) {

    fun resolveLocation(): LocationModel? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        var location: Location? = locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
        // The GPS fix wins outright. Other enabled providers are consulted only when it is
        // missing, and the fix with the smallest accuracy radius is kept, so 30 m beats 120 m.
        if (location == null) {
            // Fall back to the most accurate location among the enabled providers
            locationManager.getProviders(true).forEach { provider ->
                val lastKnownLocation = locationManager.getLastKnownLocation(provider)
                if (lastKnownLocation != null && (location == null || lastKnownLocation.accuracy < location!!.accuracy)) {
                    location = lastKnownLocation
                }
            }
        }
        // Null when no provider has a cached fix.
        return location?.let { LocationModel(it.latitude, it.longitude) }
    }

    /**
     * The callback runs only from onLocationUpdated; status changes are just logged.
     */
    fun resolveLocation(callback: ((LocationModel) -> Unit)) {
        MapKitFactory.getInstance()
            .createLocationManager()
            .requestSingleUpdate(object : LocationListener {
                override fun onLocationUpdated(location: com.yandex.mapkit.location.Location) {
                    callback(
                        LocationModel(
                            location.position.latitude,
                            location.position.longitude
                        )
                    )
                }

                override fun onLocationStatusUpdated(locationStatus: LocationStatus) {
                    Timber.d("locationStatus = $locationStatus")
                }
            }
            )
    }
}
