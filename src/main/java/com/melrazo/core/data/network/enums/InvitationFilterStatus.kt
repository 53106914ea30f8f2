/*
 * Defines the statuses used to filter invitations. @SerializedName fixes each wire name, and each
 * status has a display string resource. Invitation states and interview outcomes sit in one flat
 * list, so each constant is a single filter choice.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class InvitationFilterStatus {

    @SerializedName("NEW")
    NEW,

    @SerializedName("VIEWED")
    VIEWED,

    @SerializedName("ACCEPTED")
    ACCEPTED,

    @SerializedName("INTERVIEW")
    INTERVIEW,

    @SerializedName("INTERVIEW_NOT_INTERVIEWED")
    INTERVIEW_NOT_INTERVIEWED,

    @SerializedName("INTERVIEW_COMPLETED")
    INTERVIEW_COMPLETED,

    @SerializedName("INTERVIEW_CANCELED")
    INTERVIEW_CANCELED;

    /**
     * Exhaustive when with no else: a new filter status without a string resource fails
     * compilation.
     */
    @get:StringRes
    val stringResId
        get() = when (this) {
            NEW -> R.string.invitation_filter_status_new
            VIEWED -> R.string.invitation_filter_status_viewed
            ACCEPTED -> R.string.invitation_filter_status_accepted
            INTERVIEW -> R.string.invitation_filter_status_interview
            INTERVIEW_NOT_INTERVIEWED -> R.string.invitation_filter_status_interview_not_interviewed
            INTERVIEW_COMPLETED -> R.string.invitation_filter_status_interview_completed
            INTERVIEW_CANCELED -> R.string.invitation_filter_status_interview_canceled
        }

}
