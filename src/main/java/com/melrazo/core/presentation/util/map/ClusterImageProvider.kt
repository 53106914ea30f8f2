/*
 * Builds a map cluster icon. The init block decodes a drawable once and scales it to a square of
 * the cluster size dimension, and getImage paints the given text in white onto that same bitmap.
 * The text also serves as the id, so providers with equal labels report the same id.
 */
package com.melrazo.core.presentation.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import com.melrazo.core.R
import com.yandex.runtime.image.ImageProvider

class ClusterImageProvider(
    private val text: String,
    private val context: Context
) : ImageProvider() {
    private val resources = context.resources
    private val bitmap: Bitmap

    override fun getId(): String {
        return text
    }

    override fun getImage(): Bitmap {
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.textSize = resources.getDimension(R.dimen.fragment_map_cluster_text_size)
        paint.typeface = ResourcesCompat.getFont(context, R.font.montserrat_semi_bold)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        val boundsText = Rect()
        paint.getTextBounds(text, 0, text.length, boundsText)
        val textX = canvas.width / 2f - boundsText.width() / 2f
        // The y value is the drawText baseline. For a 100 px bitmap and text bounds of 30×20, the
        // origin is (35, 46).
        val textY = canvas.height / 2f - boundsText.height() / 5f
        canvas.drawText(text, textX, textY, paint)
        return bitmap
    }

    init {
        val bm: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_map_cluster)
        val size = resources.getDimensionPixelOffset(R.dimen.fragment_map_cluster_size)
        bitmap = Bitmap.createScaledBitmap(bm, size, size, false)
        // The unscaled decode is freed once the scaled copy exists.
        bm.recycle()
    }
}
