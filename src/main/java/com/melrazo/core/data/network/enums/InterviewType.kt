/*
 * Lists the two interview formats and maps each to a display string resource. Unlike its
 * neighbours, it has no @SerializedName, so Gson matches the constant names themselves.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.melrazo.core.R

/**
 * Enumeration representing the possible types of interviews.
 *
 * Each value has a [stringResId] property with the text for display purposes
 * to the end user.
 */
enum class InterviewType {

    REAL_TIME,

    REMOTE;

    @get:StringRes
    val stringResId
        get() = when (this) {
            REAL_TIME -> R.string.interview_type_real_time
            REMOTE -> R.string.interview_type_remote
        }

}
