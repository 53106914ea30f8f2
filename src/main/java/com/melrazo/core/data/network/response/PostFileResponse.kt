/*
 * Uploaded file descriptor returned by the server: file name, URL and content type.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class PostFileResponse(
    @SerializedName("name")
    val name: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("contentType")
    val contentType: String
)
