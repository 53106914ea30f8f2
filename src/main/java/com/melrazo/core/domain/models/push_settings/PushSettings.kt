/*
 * Holds three push-notification toggles that Gson maps to and from JSON keys of the same names.
 * Each toggle defaults to false when it is left out of the constructor.
 */
package com.melrazo.core.domain.models.push_settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushSettings(
    @Expose @SerializedName("onPrivateGroupAction") val onPrivateGroupAction: Boolean = false,
    @Expose @SerializedName("onReceivePrivateMessage") val onReceivePrivateMessage: Boolean = false,
    @Expose @SerializedName("onReceivePostComment") val onReceivePostComment: Boolean = false,
) {
    companion object {
        /**
         * Returns a fixture with every toggle off, equal to PushSettings().
         */
        fun testInstance(): PushSettings {
            return PushSettings(
                onPrivateGroupAction = false,
                onReceivePrivateMessage = false,
                onReceivePostComment = false
            )
        }
    }
}
