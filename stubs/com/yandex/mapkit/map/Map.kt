/*
 * Stand-in for MapKit's map (see com.yandex.mapkit.MapKitFactory). It draws no tiles: it keeps the camera, the
 * gesture switches, the map objects and their listeners, projects screen points with the Web Mercator projection
 * of the camera, and groups placemarks into clusters by their distance on screen.
 */
package com.yandex.mapkit.map

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.tan

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

enum class CameraUpdateReason { GESTURES, APPLICATION }

class CameraBounds {
    var minZoom = 0f
    var maxZoom = 21f
}

interface CameraListener {
    fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean,
    )
}

class IconStyle {
    var anchor: PointF? = null
}

interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

open class MapObject {
    internal val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners += listener
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners -= listener
    }
}

class PlacemarkMapObject internal constructor() : MapObject() {
    var geometry: Point = Point(0.0, 0.0)
    var isDraggable = true
    var icon: ImageProvider? = null
        private set
    var iconStyle: IconStyle = IconStyle()
        private set

    fun setIcon(image: ImageProvider) = setIcon(image, iconStyle)

    fun setIcon(image: ImageProvider, style: IconStyle) {
        icon = image
        iconStyle = style
    }
}

class Cluster internal constructor(val placemarks: List<PlacemarkMapObject>) {
    val appearance = PlacemarkMapObject().apply { geometry = placemarks.first().geometry }
    val size: Int get() = placemarks.size
}

interface ClusterListener {
    fun onClusterAdded(cluster: Cluster)
}

class MapObjectCollection internal constructor(private val map: Map) : MapObject() {
    val placemarks = mutableListOf<PlacemarkMapObject>()
    val collections = mutableListOf<ClusterizedPlacemarkCollection>()

    fun addPlacemark(): PlacemarkMapObject = PlacemarkMapObject().also { placemarks += it }

    fun addClusterizedPlacemarkCollection(listener: ClusterListener) =
        ClusterizedPlacemarkCollection(map, listener).also { collections += it }

    fun clear() {
        placemarks.clear()
        collections.clear()
    }
}

class ClusterizedPlacemarkCollection internal constructor(
    private val map: Map,
    private val listener: ClusterListener,
) : MapObject() {
    val placemarks = mutableListOf<PlacemarkMapObject>()
    var clusters: List<Cluster> = emptyList()
        private set

    fun addPlacemarks(points: List<Point>, image: ImageProvider, style: IconStyle): List<PlacemarkMapObject> =
        points.map { point ->
            PlacemarkMapObject().apply {
                geometry = point
                setIcon(image, style)
            }
        }.also { placemarks += it }

    /** Placemarks closer on screen than clusterRadius pixels form a cluster, up to minZoom. */
    fun clusterPlacemarks(clusterRadius: Double, minZoom: Int) {
        val zoom = map.cameraPosition.zoom
        val groups = mutableListOf<MutableList<PlacemarkMapObject>>()
        if (zoom >= minZoom) {
            placemarks.forEach { groups += mutableListOf(it) }
        } else {
            placemarks.forEach { placemark ->
                val (x, y) = map.world(placemark.geometry, zoom)
                val group = groups.firstOrNull {
                    val (gx, gy) = map.world(it.first().geometry, zoom)
                    hypot(x - gx, y - gy) < clusterRadius
                }
                if (group == null) groups += mutableListOf(placemark) else group += placemark
            }
        }
        clusters = groups.filter { it.size > 1 }.map(::Cluster)
        clusters.forEach(listener::onClusterAdded)
    }
}

class Map internal constructor(private val window: MapWindow) {

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    var cameraPosition = CameraPosition(Point(0.0, 0.0), 1f, 0f, 0f)
        private set
    val cameraBounds = CameraBounds()
    val mapObjects = MapObjectCollection(this)
    /**
     * These gesture switches are only stored, because no touch reaches this map, while in MapKit
     * they turn the map's gestures on and off.
     */
    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isFastTapEnabled = true
    private val cameraListeners = mutableListOf<CameraListener>()

    fun addCameraListener(listener: CameraListener) {
        cameraListeners += listener
    }

    fun removeCameraListener(listener: CameraListener) {
        cameraListeners -= listener
    }

    fun move(cameraPosition: CameraPosition) = move(cameraPosition, null, null)

    /** An animated move ends after its duration, posted to the main looper, as the map's own animation does. */
    fun move(cameraPosition: CameraPosition, animation: Animation?, cameraCallback: CameraCallback?) {
        if (animation == null) return endMove(cameraPosition, cameraCallback)
        Handler(Looper.getMainLooper())
            .postDelayed({ endMove(cameraPosition, cameraCallback) }, (animation.duration * 1000).toLong())
    }

    private fun endMove(cameraPosition: CameraPosition, cameraCallback: CameraCallback?) {
        this.cameraPosition = cameraPosition
        // Listeners hear one call per move, at its end, with finished true, while MapKit's map
        // also reports the positions along an animated move with finished false.
        cameraListeners.toList().forEach {
            it.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, true)
        }
        // Nothing here cuts a move short, so completed is always true, while in MapKit a move
        // interrupted by another move or a gesture reports false.
        cameraCallback?.onMoveFinished(true)
    }

    /** The camera that shows the whole geometry in the window. */
    fun cameraPosition(geometry: Geometry): CameraPosition {
        val box = geometry.boundingBox ?: return CameraPosition(geometry.point!!, cameraPosition.zoom, 0f, 0f)
        val (x1, y1) = world(box.southWest, 0f)
        val (x2, y2) = world(box.northEast, 0f)
        val center = point((x1 + x2) / 2, (y1 + y2) / 2, 0f)
        val span = max(kotlin.math.abs(x2 - x1) / max(window.width, 1), kotlin.math.abs(y2 - y1) / max(window.height, 1))
        val zoom = if (span <= 0.0) cameraBounds.maxZoom else (-log2(span)).toFloat()
        return CameraPosition(center, floor(zoom.coerceIn(cameraBounds.minZoom, cameraBounds.maxZoom)), 0f, 0f)
    }

    internal fun world(point: Point, zoom: Float): Pair<Double, Double> {
        val size = TILE * Math.pow(2.0, zoom.toDouble())
        val lat = Math.toRadians(point.latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
        return (point.longitude + 180) / 360 * size to (1 - ln(tan(lat) + 1 / cos(lat)) / PI) / 2 * size
    }

    internal fun point(x: Double, y: Double, zoom: Float): Point {
        val size = TILE * Math.pow(2.0, zoom.toDouble())
        val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / size))) - PI / 2)
        return Point(lat, x / size * 360 - 180)
    }

    private companion object {
        const val TILE = 256.0
        const val MAX_LATITUDE = 85.05112878
    }
}

class MapWindow internal constructor(private val view: android.view.View) {
    val map = Map(this)
    val width: Int get() = view.width
    val height: Int get() = view.height

    /** The point under the given screen point, or null when it lies outside the window. */
    fun screenToWorld(screenPoint: ScreenPoint): Point? {
        if (screenPoint.x < 0 || screenPoint.y < 0 || screenPoint.x > width || screenPoint.y > height) return null
        val camera = map.cameraPosition
        val (cx, cy) = map.world(camera.target, camera.zoom)
        return map.point(cx + screenPoint.x - width / 2.0, cy + screenPoint.y - height / 2.0, camera.zoom)
    }
}
