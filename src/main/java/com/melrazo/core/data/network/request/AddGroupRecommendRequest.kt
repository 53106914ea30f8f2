/*
 * Serializes user IDs as a recipients array of objects keyed by _id; getInstance wraps each ID,
 * keeping their order.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class AddGroupRecommendRequest(@SerializedName("recipients") val recipients: List<Recipient>) {
    class Recipient(@SerializedName("_id") val id: String)

    companion object {
        fun getInstance(userIds: List<String>) = AddGroupRecommendRequest(userIds.map { Recipient(it) })
    }
}
