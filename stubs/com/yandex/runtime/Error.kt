/*
 * Stand-in for MapKit's runtime error (see com.yandex.mapkit.MapKitFactory): what a failed search reports.
 */
package com.yandex.runtime

open class Error(val message: String) {
    override fun toString() = "Error($message)"
}
