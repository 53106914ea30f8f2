/*
 * Defines the date ranges a listing can be limited to. Gson reads and writes each range by its
 * SerializedName string, and each range maps to the string resource that labels it.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

/**
 * Тип даты отображения.
 * @property TODAY За сегодняшний день.
 * @property LAST_THREE_DAYS За три последних дня.
 * @property LAST_WEEK За последнюю неделю.
 * @property LAST_MONTH За последний месяц.
 * @property MAX За все время.
 */
enum class ShowDateType {

    @SerializedName("TODAY")
    TODAY,

    @SerializedName("LAST_THREE_DAYS")
    LAST_THREE_DAYS,

    @SerializedName("LAST_WEEK")
    LAST_WEEK,

    @SerializedName("LAST_MONTH")
    LAST_MONTH,

    @SerializedName("MAX")
    MAX
    ;

    @get:StringRes
    val stringResId: Int get() {
        // This when is exhaustive and has no else, so a new range will not compile until it is
        // given a label here.
        return when (this) {
            TODAY -> R.string.show_type_day
            LAST_THREE_DAYS -> R.string.show_type_three_days
            LAST_WEEK -> R.string.show_type_week
            LAST_MONTH -> R.string.show_type_month
            MAX -> R.string.show_type_all_time
        }
    }

}
