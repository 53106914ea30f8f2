/*
 * Three newsletter flags that Gson binds to JSON keys. Each stays false unless the payload sets
 * it, since the no-argument constructor sets that default.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Newsletter {

    @SerializedName("subscribers")
    @Expose
    var subscribers: Boolean = false

    @SerializedName("messages")
    @Expose
    var messages: Boolean = false

    @SerializedName("comments")
    @Expose
    var comments: Boolean = false

}
