/*
 * The unread count of one notification category, as the count endpoints return it in a list.
 */
package com.melrazo.messages.data.dto.notifications

import com.google.gson.annotations.SerializedName

class UnreadCountDTO {
    @SerializedName("category")
    var category: String? = null

    @SerializedName("notRead")
    var notRead: Int? = null
}
