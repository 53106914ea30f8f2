/*
 * Describes one push-token recipient: a system string and a user id, assigned once in the
 * secondary constructor and read-only afterwards.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendPushTokenRecipient {
    @Expose
    @SerializedName("system")
    val system: String

    @Expose
    @SerializedName("userId")
    val userId: String

    constructor(system: String, userId: String) {
        this.system = system
        this.userId = userId
    }
}
