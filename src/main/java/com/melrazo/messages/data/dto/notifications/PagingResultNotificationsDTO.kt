/*
 * One page of notifications read by Gson: total counts every notification that matches the search,
 * result holds this page's items.
 */
package com.melrazo.messages.data.dto.notifications

import com.google.gson.annotations.SerializedName

class PagingResultNotificationsDTO {
    @SerializedName("total")
    var total: Int = 0

    @SerializedName("result")
    var result: List<NotificationDTO> = emptyList()
}
