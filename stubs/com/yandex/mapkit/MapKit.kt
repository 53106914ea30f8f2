/*
 * Stand-in for the MapKit map library (com.yandex.mapkit), which the registries here don't serve and which renders
 * maps from its maker's servers. It keeps the calls that the app makes: the factory's setup and start/stop, a
 * location manager that answers from Android's last known location, screen points and camera animations.
 */
package com.yandex.mapkit

import android.content.Context
import com.yandex.mapkit.location.LocationManager

object MapKitFactory {
    private var context: Context? = null
    private var apiKey: String? = null

    @JvmStatic
    fun setApiKey(key: String) {
        apiKey = key
    }

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun initializeBackgroundDownload(context: Context, listener: Any?) = initialize(context)

    @JvmStatic
    fun getInstance(): MapKit = MapKit(checkNotNull(context) { "MapKitFactory.initialize was not called" })
}

class MapKit internal constructor(private val context: Context) {
    var started = false
        private set

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun createLocationManager(): LocationManager = LocationManager(context)
}

class ScreenPoint(val x: Float, val y: Float)

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
