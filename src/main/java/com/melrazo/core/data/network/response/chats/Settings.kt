/*
 * Groups user settings as Gson maps them. The two plain fields fall back to 0 and false, and the
 * four nested objects stay null when their keys are missing, so callers must check them for null.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Settings {

    /**
     * Reads as 0 when the key is missing.
     */
    @SerializedName("privacyLevel")
    @Expose
    var privacyLevel: Int = 0

    @SerializedName("allowNotifications")
    @Expose
    var allowNotifications: Boolean = false

    @SerializedName("hiddenFields")
    @Expose
    var hiddenFields: HiddenFields? = null

    @SerializedName("newsletter")
    @Expose
    var newsletter: Newsletter? = null

    @SerializedName("externalServices")
    @Expose
    var externalServices: ExternalServices? = null

    @SerializedName("notifications")
    @Expose
    var notifications: Notifications? = null

}
