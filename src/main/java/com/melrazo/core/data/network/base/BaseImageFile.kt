/*
 * Holds an image's name, type and raw data string, and copies those three values into the request
 * models File and FileUpdateRequest, or into a FileModerableAttr wrapping a File.
 */
package com.melrazo.core.data.network.base

import com.melrazo.core.data.network.request.File
import com.melrazo.core.data.network.request.FileModerableAttr
import com.melrazo.core.data.network.request.FileUpdateRequest

class BaseImageFile(
    val name: String,
    val type: String,
    val rawData: String
) {

    fun toFile() = File(name = name,
        type = type,
        rawData = rawData
    )


    fun toFileModerableAttr() = FileModerableAttr(new = toFile())


    fun toFileUpdateRequest() = FileUpdateRequest(
        name = name,
        type = type,
        rawData = rawData
    )
}
