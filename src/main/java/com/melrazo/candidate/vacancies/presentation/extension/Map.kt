/*
 * Turns a bounding box into a geometry and asks the map for the camera position that frames that
 * geometry.
 */
package com.melrazo.candidate.vacancies.presentation.extension

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map

internal fun Map.compatCameraPosition(boundingBox: BoundingBox): CameraPosition {
    val geometry = Geometry.fromBoundingBox(boundingBox)
    return cameraPosition(geometry)
}
