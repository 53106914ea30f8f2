/*
 * A data class for one feed notification, with its id, numeric type, creation time and unread
 * flag.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

data class FeedNotificationResponse(
    @SerializedName("_id")
    val id: String,

    @SerializedName("type")
    val type: Int,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("isUnread")
    val isUnread: Boolean
)
