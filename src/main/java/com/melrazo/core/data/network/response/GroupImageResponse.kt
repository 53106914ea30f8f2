/*
 * Pairs an uploaded group image's file id with its URL.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class GroupImageResponse(
    @SerializedName("fileId")
    val fileId: String,
    @SerializedName("fileUrl")
    val fileUrl: String
)
