/*
 * Bonus payment periods that Gson serializes under their constant names; getStringResId maps each
 * one to its own display string resource.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class BonusType {
    @SerializedName("ANNUAL")
    ANNUAL,

    @SerializedName("QUARTERLY")
    QUARTERLY,

    @SerializedName("MONTHLY")
    MONTHLY;

    val stringResId: Int get() =
        when(this) {
            ANNUAL -> R.string.bonus_type_annual
            QUARTERLY -> R.string.bonus_type_quarterly
            MONTHLY -> R.string.bonus_type_monthly
        }
}
