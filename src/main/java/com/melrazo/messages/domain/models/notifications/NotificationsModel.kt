/*
 * Wraps a set of notifications. total is copied unchanged from the DTO rather than counted from
 * result, and each result DTO is mapped in order through NotificationModel's list invoke.
 */
package com.melrazo.messages.domain.models.notifications

import com.melrazo.messages.data.dto.notifications.PagingResultNotificationsDTO

data class NotificationsModel(
    val total: Int,
    val result: List<NotificationModel>
) {
    constructor(dto: PagingResultNotificationsDTO): this(
        dto.total,
        NotificationModel(dto.result),
    )

    companion object {
        fun testInstance(): NotificationsModel {
            return NotificationsModel(
                NotificationModel.testInstances().size,
                NotificationModel.testInstances()
            )
        }
    }
}
