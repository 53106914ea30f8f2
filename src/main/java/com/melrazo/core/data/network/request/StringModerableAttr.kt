/*
 * Holds a text attribute under moderation: the approved value, a pending new value, and a
 * viewAsNew flag.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StringModerableAttr(
    @Expose
    @SerializedName("viewAsNew")
    val viewAsNew: Boolean = false,

    @Expose
    @SerializedName("moderated")
    val moderatedValue: String? = null,

    @Expose
    @SerializedName("new")
    val newValue: String? = null
) {
    /**
     * Prefers the pending newValue and falls back to moderatedValue. For example, new null and
     * moderated abc gives abc; both null gives null.
     */
    fun toStringOrNull(): String? {
        return newValue ?: moderatedValue
    }
}
