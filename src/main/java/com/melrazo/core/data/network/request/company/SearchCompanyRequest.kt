/*
 * Company search body holding the query text plus the paging fields maxResults, currentPage and
 * pageSize, each sent under its property name.
 */
package com.melrazo.core.data.network.request.company

import com.google.gson.annotations.SerializedName

class SearchCompanyRequest(
    @SerializedName("maxResults")
    val maxResults: Int,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("text")
    val text: String
)
