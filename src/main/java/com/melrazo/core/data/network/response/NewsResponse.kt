/*
 * Gson model of one news item. Every field is nullable, so a partial item still parses, and
 * created, modified and publishDate stay raw Long values that the caller converts.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsResponse(
    @Expose
    @SerializedName("id")
    val id: String?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("created")
    val created: Long?,

    @Expose
    @SerializedName("modified")
    val modified: Long?,

    @Expose
    @SerializedName("cover")
    val cover: String?,

    @Expose
    @SerializedName("text")
    val text: String?,

    @Expose
    @SerializedName("publishDate")
    val publishDate: Long?,

    @Expose
    @SerializedName("tags")
    val tags: List<String>?
)
