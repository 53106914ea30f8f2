/*
 * Business kinds with no SerializedName, so Gson uses each constant's name; getStringResId maps
 * each to its label.
 */
package com.melrazo.core.data.network.enums

import com.melrazo.core.R

enum class BusinessType {
    BUSINESSMAN,
    PROFESSIONAL,
    OTHER;

    val stringResId: Int get() =
        when(this) {
            BUSINESSMAN -> R.string.business_type_businessman
            PROFESSIONAL -> R.string.business_type_professional
            OTHER -> R.string.business_type_other
        }
}
