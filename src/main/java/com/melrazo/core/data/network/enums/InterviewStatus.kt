/*
 * Maps each interview status to a display string and to text and background colour resources.
 * @SerializedName fixes each JSON name. The companion resolves every status's text colour through
 * a caller-supplied lookup, so the enum itself never needs a Context.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

/**
 * Enumeration representing the possible statuses of an interview.
 *
 * Each value has a [stringResId] property with the text for display purposes
 * to the end user, and text and background color resources.
 */
enum class InterviewStatus {

    /**
     * The serialized name is pinned separately from the constant. Renaming a constant therefore
     * keeps the JSON value unless this string is changed too.
     */
    @SerializedName("ACCEPTED")
    ACCEPTED,

    @SerializedName("WAITING")
    WAITING,

    @SerializedName("REJECTION")
    REJECTION,

    @SerializedName("NOT_INTERVIEWED")
    NOT_INTERVIEWED,

    @SerializedName("CANCELED")
    CANCELED,

    @SerializedName("COMPLETED")
    COMPLETED;

    /**
     * The three resource getters are exhaustive whens with no else. A new status must get a
     * string, a text colour and a background colour, or compilation fails.
     */
    @get:StringRes
    val stringResId
        get() = when (this) {
            ACCEPTED -> R.string.interview_status_accepted
            WAITING -> R.string.interview_status_waiting
            REJECTION -> R.string.interview_status_rejection
            NOT_INTERVIEWED -> R.string.interview_status_not_interviewed
            CANCELED -> R.string.interview_status_canceled
            COMPLETED -> R.string.interview_status_completed
        }

    @get:ColorRes
    val textColorResId
        get() = when (this) {
            ACCEPTED -> R.color.interview_status_accepted_text
            WAITING -> R.color.interview_status_waiting_text
            REJECTION -> R.color.interview_status_rejection_text
            NOT_INTERVIEWED -> R.color.interview_status_not_interviewed_text
            CANCELED -> R.color.interview_status_canceled_text
            COMPLETED -> R.color.interview_status_completed_text
        }

    @get:ColorRes
    val backgroundColorResId
        get() = when (this) {
            ACCEPTED -> R.color.interview_status_accepted_background
            WAITING -> R.color.interview_status_waiting_background
            REJECTION -> R.color.interview_status_rejection_background
            NOT_INTERVIEWED -> R.color.interview_status_not_interviewed_background
            CANCELED -> R.color.interview_status_canceled_background
            COMPLETED -> R.color.interview_status_completed_background
        }

    companion object {
        /**
         * Returns one pair per status, in declaration order, each holding the text colour int
         * produced by getColor. Background colours are not included. The lambda runs once per
         * status on every call.
         */
        fun getColorPairs(getColor: (Int) -> Int) =
            values().map { Pair(it, getColor(it.textColorResId)) }
    }

}
