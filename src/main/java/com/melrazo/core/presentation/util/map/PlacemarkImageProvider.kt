/*
 * Supplies a fixed dot marker for map placemarks, decoded and scaled to a square of the dot size
 * dimension once at construction. Its id is the drawable's resource id as text, so every instance
 * reports the same id.
 */
package com.melrazo.core.presentation.util.map

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melrazo.core.R
import com.yandex.runtime.image.ImageProvider

class PlacemarkImageProvider(resources: Resources) :
    ImageProvider() {

    private val bitmap: Bitmap

    override fun getId(): String = R.drawable.ic_map_point_dot.toString()

    override fun getImage(): Bitmap = bitmap

    init {
        val bm: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_map_point_dot)
        val size = resources.getDimensionPixelOffset(R.dimen.fragment_map_dot_size)
        bitmap = Bitmap.createScaledBitmap(bm, size, size, false)
        bm.recycle()
    }
}
