/*
 * Three-way answer to readiness for business trips, mapped to a display string or a nullable
 * Boolean.
 */
package com.melrazo.core.domain.models.cv

import androidx.annotation.StringRes

import com.melrazo.core.R

enum class BusinessTripType {
    NO_VALUE,
    READY,
    NOT_READY;

    @get:StringRes
    val stringResId: Int get() = when (this) {
        // An unanswered choice shows the shared not-specified label.
        NO_VALUE -> R.string.not_specified
        READY -> R.string.business_trip_type_ready
        NOT_READY -> R.string.business_trip_type_not_ready
    }

    /**
     * NO_VALUE maps to null, so an unanswered choice stays distinct from NOT_READY's false.
     */
    fun toBoolean(): Boolean? = when (this) {
        NO_VALUE -> null
        READY -> true
        NOT_READY -> false
    }
}
