/*
 * Center-crops each bitmap to a square through Glide's TransformationUtils, which draws into a
 * bitmap taken from the pool. The disk cache key gets a constant built from the class name, so
 * every instance shares the same cached results.
 */
package com.melrazo.core.presentation.util.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.max

/**
 * A fork of [com.bumptech.glide.load.resource.bitmap.CenterCrop] that crops to a square (1:1).
 */
class SquareCenterCrop() : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // The side is the larger requested dimension, so the square covers both. For example,
        // 200x120 gives a 200x200 crop.
        val newSize = max(outWidth, outHeight)
        return TransformationUtils.centerCrop(pool, toTransform, newSize, newSize)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    companion object {
        private val ID = SquareCenterCrop::class.java.name
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
