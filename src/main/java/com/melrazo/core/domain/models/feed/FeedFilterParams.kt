/*
 * Feed query options defaulting to page 1, size 0, empty query, user "me".
 */
package com.melrazo.core.domain.models.feed

data class FeedFilterParams(
    val currentPage: Int = 1,
    val pageSize: Int = 0,
    val query: String = "",
    val userId: String = "me"
)
