/*
 * Notification preferences that Gson binds by key, with defaults for any key that is missing.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Notifications {

    @SerializedName("messages")
    @Expose
    var messages: Boolean = false

    @SerializedName("subscribers")
    @Expose
    var subscribers: Boolean = false

    /**
     * experience is an Int, unlike the Boolean flags around it, so Gson can parse it only when the
     * JSON value is a number.
     */
    @SerializedName("experience")
    @Expose
    var experience: Int = 0

    @SerializedName("recommendations")
    @Expose
    var recommendations: Boolean = false

    @SerializedName("skills")
    @Expose
    var skills: Boolean = false

    @SerializedName("popup")
    @Expose
    var popup : Boolean = false

}
