/*
 * Carries the paging and filter settings for a negotiations list and can be passed between Android
 * components as a Parcelable. withPaging gives a copy with new page values, and
 * toNegotiationFilterDTO turns it into the request DTO.
 */
package com.melrazo.messages.domain.models.negotiations

import android.os.Parcelable
import com.melrazo.messages.data.dto.negotiations.NegotiationFilterDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class NegotiationsFilterParams(
    val currentPage: Int = 0,
    val pageSize: Int = 1,
    val active: Boolean = true,
    val vacancyId: String? = null,
    val candidateFio: String? = null
) : Parcelable {

    fun withPaging(currentPage: Int, pageSize: Int): NegotiationsFilterParams =
        copy(currentPage = currentPage, pageSize = pageSize)

    fun toNegotiationFilterDTO(): NegotiationFilterDTO =
        NegotiationFilterDTO().also {
            it.currentPage = currentPage
            it.pageSize = pageSize
            it.active = active
            it.vacancyId = vacancyId
            // The name is trimmed, and an empty result is sent as null; for example "  " becomes
            // null rather than an empty filter.
            it.candidateFio = candidateFio
                ?.trim()
                ?.takeIf { v -> v.isNotEmpty() }
        }

}
