/*
 * Grades a company's size from MICRO up to LARGE, matched to its wire form by Gson through
 * SerializedName. Each grade selects the company-details string resource that describes it.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

/**
 * Размер компании.
 *
 * @property MICRO Микро.
 * @property SMALL Малый.
 * @property MIDDLE Средний.
 * @property BIG Большой.
 * @property LARGE Крупный.
 */
enum class StuffSize {

    @SerializedName("MICRO")
    MICRO,

    @SerializedName("SMALL")
    SMALL,

    @SerializedName("MIDDLE")
    MIDDLE,

    @SerializedName("BIG")
    BIG,

    @SerializedName("LARGE")
    LARGE
    ;

    @get:StringRes
    val stringResId: Int get() {
        // This when has no else, so each grade has exactly one label and adding a grade without
        // one here breaks the build.
        return when (this) {
            MICRO -> R.string.fragment_company_details_stuff_size_micro
            SMALL -> R.string.fragment_company_details_stuff_size_small
            MIDDLE -> R.string.fragment_company_details_stuff_size_middle
            BIG -> R.string.fragment_company_details_stuff_size_big
            LARGE -> R.string.fragment_company_details_stuff_size_large
        }
    }

}
