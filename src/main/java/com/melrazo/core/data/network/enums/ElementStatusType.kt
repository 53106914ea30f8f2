/*
 * Maps moderation statuses received from the server to label and background-colour resources for
 * display. Several server states collapse into one visible state, so screens cannot tell them
 * apart by label or colour alone.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class ElementStatusType {
    @SerializedName(value = "CHANGED") CHANGED,
    @SerializedName(value = "WAITING") WAITING,
    @SerializedName(value = "AUTOMODERATION") AUTOMODERATION,
    @SerializedName(value = "ACCEPTED") ACCEPTED,
    @SerializedName(value = "REJECTED") REJECTED,
    @SerializedName(value = "MODERATION") MODERATION;

    /**
     * True only for ACCEPTED; every other status, including the waiting ones, counts as not
     * accepted.
     */
    val isAccepted get() = this == ACCEPTED

    @get:StringRes
    val stringResId: Int get() =
        when (this) {
            // WAITING, AUTOMODERATION and MODERATION share one label here and one colour below, so
            // all three look the same on screen.
            CHANGED -> R.string.element_status_type_changed
            WAITING -> R.string.element_status_type_waiting
            AUTOMODERATION -> R.string.element_status_type_waiting
            ACCEPTED -> R.string.element_status_type_accepted
            REJECTED -> R.string.element_status_type_rejected
            MODERATION -> R.string.element_status_type_waiting
        }

    @get:ColorRes
    val backgroundColorResId: Int get() =
        when (this) {
            CHANGED -> R.color.changedBackgroundColor
            WAITING -> R.color.waitingBackgroundColor
            AUTOMODERATION -> R.color.waitingBackgroundColor
            ACCEPTED -> R.color.successBackgroundColor
            REJECTED -> R.color.rejectedBackgroundColor
            MODERATION -> R.color.waitingBackgroundColor
        }
}
