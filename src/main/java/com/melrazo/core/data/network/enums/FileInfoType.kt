/*
 * Pairs each image format with its Bitmap compression format and quality, a default file name and
 * a MIME type.
 */
package com.melrazo.core.data.network.enums

import android.graphics.Bitmap.CompressFormat

enum class FileInfoType(
    val compressFormat: CompressFormat,
    val quality: Int,
    val defaultName: String,
    val fileType: String
) {
    JPEG(CompressFormat.JPEG, 90, "filename.jpg", "image/jpeg"),
    PNG(CompressFormat.PNG, 0, "filename.png", "image/png")
}
