/*
 * One notification as Gson reads it from the notifications service: its id, the read flag, the
 * date as epoch milliseconds and the mapped content (header, main text with link placeholders and
 * the links). Every field is null when absent; notificationDate reads the date as a Date.
 */
package com.melrazo.messages.data.dto.notifications

import com.google.gson.annotations.SerializedName
import java.util.Date

class NotificationDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("readed")
    var readed: Boolean = false

    @SerializedName("notificationDate")
    var notificationDateLong: Long? = null

    @SerializedName("mappedNotificationDTO")
    var mappedNotificationDTO: MappedNotificationDTO? = null

    /**
     * The shown content: mainText marks each link as <a urlDtoIndex=N>text</a>, where N indexes
     * urlDTOList.
     */
    class MappedNotificationDTO {
        @SerializedName("headerText")
        var headerText: String? = null

        @SerializedName("mainText")
        var mainText: String? = null

        @SerializedName("urlDTOList")
        var urlDTOList: List<NotificationUrlDTO>? = null
    }
}

/**
 * Null for a missing or non-positive date.
 */
val NotificationDTO.notificationDate: Date?
    get() = notificationDateLong?.takeIf { it > 0L }?.let { Date(it) }
