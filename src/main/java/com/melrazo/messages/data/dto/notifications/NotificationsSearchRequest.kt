/*
 * The body of a notifications search: the page (from 1) and its size, the text query, and the
 * category and subcategory names, each null when not filtered by.
 */
package com.melrazo.messages.data.dto.notifications

import com.google.gson.annotations.SerializedName

data class NotificationsSearchRequest(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("query")
    val query: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("subcategory")
    val subcategory: String?,
)
