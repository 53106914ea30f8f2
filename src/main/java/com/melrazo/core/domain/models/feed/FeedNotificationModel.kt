/*
 * Copies a notification response field by field into a data class, so equal fields make equal
 * models. testInstance gives a fixed unread sample.
 */
package com.melrazo.core.domain.models.feed

import com.melrazo.core.data.network.response.FeedNotificationResponse

data class FeedNotificationModel(
    val id: String,
    val type: Int,
    val createdAt: String,
    val isUnread: Boolean,
) {

    companion object {
        fun testInstance() = FeedNotificationModel(
            id = "1",
            type = 1,
            createdAt = "2020-01-01T00:00:00.000Z",
            isUnread = true
        )
    }

    /**
     * No field is converted or defaulted; type stays the raw Int from the response.
     */
    constructor(response: FeedNotificationResponse) : this(
        id = response.id,
        type = response.type,
        createdAt = response.createdAt,
        isUnread = response.isUnread
    )
}
