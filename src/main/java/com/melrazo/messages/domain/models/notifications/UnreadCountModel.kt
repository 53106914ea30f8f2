/*
 * The unread count of one notification category; a missing count is 0.
 */
package com.melrazo.messages.domain.models.notifications

import com.melrazo.messages.data.dto.notifications.UnreadCountDTO

data class UnreadCountModel(
    val category: String,
    val notRead: Int,
) {
    constructor(dto: UnreadCountDTO) : this(
        category = dto.category.orEmpty(),
        notRead = dto.notRead ?: 0,
    )

    companion object {
        fun testInstances() = listOf(
            UnreadCountModel("JOB_SEARCH", 2),
            UnreadCountModel("EMPLOYMENT_CENTER_SERVICES", 3),
        )
    }
}
