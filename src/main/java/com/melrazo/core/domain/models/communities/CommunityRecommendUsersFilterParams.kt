/*
 * Carries the page number, page size and search text for a paged user query.
 */
package com.melrazo.core.domain.models.communities

data class CommunityRecommendUsersFilterParams (
    val currentPage: Int = 1,
    val pageSize: Int = 0,
    val search: String = ""
)
