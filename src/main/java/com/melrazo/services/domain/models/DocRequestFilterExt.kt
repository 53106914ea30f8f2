/*
 * Turns a DocRequestFilter into a paged SznApplicationsRequest. Services and states are reduced to
 * their code strings, the document number is trimmed, and the start and end dates become a
 * creation range.
 */
package com.melrazo.services.domain.models

import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.core.extension.endOfDayMillis
import com.melrazo.core.extension.startOfDayMillis

/**
 * A blank docNumber gives an empty list, not a list holding an empty string. `now` is read only
 * when endDate is null.
 */
fun DocRequestFilter.toRequest(
    page: Int,
    pageSize: Int,
    now: Long = System.currentTimeMillis(),
) = SznApplicationsRequest(
    maxResults = 100,
    currentPage = page,
    pageSize = pageSize,
    serviceCode = services?.map(SznServicesDTO::code),
    state = states?.map(SznApplicationStateDTO::state),
    created = createdRange(now),
    docNumber = docNumber?.trim()?.takeIf(String::isNotEmpty)?.let(::listOf).orEmpty(),
)

private fun DocRequestFilter.createdRange(now: Long): List<Long> {
    val from = startDate
    val to = endDate
    // With no dates there is no range filter. With only an end date the range is [0, end of that
    // day].
    if (from == null && to == null) return emptyList()
    // A missing end date falls back to the current day.
    return listOf(
        from?.startOfDayMillis() ?: 0L,
        (to ?: now).endOfDayMillis(),
    )
}
