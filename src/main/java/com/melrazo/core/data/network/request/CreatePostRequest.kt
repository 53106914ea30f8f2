/*
 * Post request with a description and a nullable originalPost, which a default Gson omits when
 * null.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePostRequest(
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("originalPost") val originalPost: String?
)
