/*
 * Maps marital statuses from JSON strings to two sets of Android string resources, one for general
 * display and one for filter lists. Both lookups are exhaustive when expressions with no else, so
 * a new constant will not compile until it has a resource in each.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class MaritalStatusType {
    @SerializedName("MARRIED")
    MARRIED,

    @SerializedName("DIVORCED")
    DIVORCED,

    @SerializedName("WIDOWER")
    WIDOWER,

    @SerializedName("NOT_MARRIED")
    NOT_MARRIED;

    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            MARRIED -> R.string.marital_status_type_married
            DIVORCED -> R.string.marital_status_type_divorced
            WIDOWER -> R.string.marital_status_type_widower
            NOT_MARRIED -> R.string.marital_status_type_not_married
        }
    }

    /**
     * Kept apart from getStringResId so the same status can carry different wording when shown as
     * a filter option.
     */
    @StringRes
    fun getStringForFilterResId(): Int {
        return when (this) {
            MARRIED -> R.string.marital_status_type_married_for_filter
            DIVORCED -> R.string.marital_status_type_divorced_for_filter
            WIDOWER -> R.string.marital_status_type_widower_for_filter
            NOT_MARRIED -> R.string.marital_status_type_not_married_for_filter
        }
    }
}
