/*
 * Holds paging parameters, the current page and page size, for a news request.
 */
package com.melrazo.core.data.network.request

class NewsRequest(
    val currentPage: Int,
    val pageSize: Int
)
