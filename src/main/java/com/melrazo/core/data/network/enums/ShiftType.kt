/*
 * Three shift options bound to identical JSON strings, each resolved to a label resource through
 * an exhaustive when.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class ShiftType {
    @SerializedName("DAY_SHIFT_ONLY")
    DAY_SHIFT_ONLY,

    @SerializedName("NIGHT_SHIFT_ONLY")
    NIGHT_SHIFT_ONLY,

    @SerializedName("ACCORDING_SHIFT_SCHEDULE")
    ACCORDING_SHIFT_SCHEDULE;

    /**
     * Returns only the resource id; the caller must resolve it against a Context to get text.
     */
    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            DAY_SHIFT_ONLY -> R.string.shift_type_day_shift_only
            NIGHT_SHIFT_ONLY -> R.string.shift_type_night_shift_only
            ACCORDING_SHIFT_SCHEDULE -> R.string.shift_type_according_shift_schedule
        }
    }
}
