/*
 * Stand-in for MapKit's geometry (see com.yandex.mapkit.MapKitFactory): points, bounding boxes, a geometry made
 * of either, and the great-circle distance between two points.
 */
package com.yandex.mapkit.geometry

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Point(val latitude: Double, val longitude: Double) {
    override fun equals(other: Any?) = other is Point && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = latitude.hashCode() * 31 + longitude.hashCode()
    override fun toString() = "Point($latitude, $longitude)"
}

class BoundingBox(val southWest: Point, val northEast: Point)

/**
 * Only point and bounding-box geometries exist here, while MapKit's Geometry also holds polylines,
 * polygons and circles.
 */
class Geometry private constructor(val point: Point?, val boundingBox: BoundingBox?) {
    companion object {
        @JvmStatic
        fun fromPoint(point: Point) = Geometry(point, null)

        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox) = Geometry(null, boundingBox)
    }
}

object Geo {
    private const val EARTH_RADIUS_METERS = 6_371_000.0

    /** The haversine distance in metres. */
    @JvmStatic
    fun distance(first: Point, second: Point): Double {
        val lat1 = Math.toRadians(first.latitude)
        val lat2 = Math.toRadians(second.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(second.longitude - first.longitude)
        val h = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(h))
    }
}
