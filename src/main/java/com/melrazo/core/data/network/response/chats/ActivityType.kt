/*
 * Gson model pairing an _id with a name; both stay null when the JSON omits them.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityType {
    @SerializedName("_id")
    @Expose
    var _id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
