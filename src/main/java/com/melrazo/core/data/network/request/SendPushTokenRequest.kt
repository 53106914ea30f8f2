/*
 * Holds a push token and its recipients as mutable properties, empty by default, so callers fill
 * them after construction.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendPushTokenRequest {
    @Expose
    @SerializedName("token")
    var token = ""

    @Expose
    @SerializedName("recipients")
    var recipients: List<SendPushTokenRecipient> = listOf()
}
