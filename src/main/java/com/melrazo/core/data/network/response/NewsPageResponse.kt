/*
 * One page of news: total count, page count and the items of this page, which default to empty.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsPageResponse(
    @Expose
    @SerializedName("total")
    val total: Long = 0,

    @Expose
    @SerializedName("pages")
    val pages: Long = 0,

    @Expose
    @SerializedName("result")
    val result: List<NewsResponse> = emptyList()
)
