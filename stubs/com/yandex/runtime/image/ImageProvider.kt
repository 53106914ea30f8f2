/*
 * Stand-in for MapKit's image provider (see com.yandex.mapkit.MapKitFactory): an icon for map objects, given by
 * id and bitmap, or read from a drawable resource.
 */
package com.yandex.runtime.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

abstract class ImageProvider {
    abstract fun getId(): String
    abstract fun getImage(): Bitmap

    companion object {
        @JvmStatic
        fun fromResource(context: Context, resourceId: Int): ImageProvider = object : ImageProvider() {
            override fun getId() = "resource:$resourceId"
            override fun getImage(): Bitmap = BitmapFactory.decodeResource(context.resources, resourceId)
        }
    }
}
