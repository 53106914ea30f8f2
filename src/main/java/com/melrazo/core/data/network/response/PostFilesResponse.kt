/*
 * Upload result holding the file under the key file0, or null when it is absent.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class PostFilesResponse(
    @SerializedName("file0")
    val file0: PostFileResponse?
)
