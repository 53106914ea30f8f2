/*
 * Company test review states exchanged as JSON under their constant names, each with a label and a
 * color resource; CHANGED and WAITING share both.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class CompanyTestStatus {
    @SerializedName("CHANGED")
    CHANGED,

    @SerializedName("WAITING")
    WAITING,

    @SerializedName("ACCEPTED")
    ACCEPTED,

    @SerializedName("REJECTED")
    REJECTED;

    val stringResId: Int get() =
        when(this) {
            CHANGED, WAITING -> R.string.company_test_status_waiting
            ACCEPTED -> R.string.company_test_status_accepted
            REJECTED -> R.string.company_test_status_rejected
        }

    /**
     * Colors follow the outcome: warning while pending, positive when accepted and negative when
     * rejected.
     */
    val colorResId get() =
        when(this) {
            CHANGED, WAITING -> R.color.colorWarning
            ACCEPTED -> R.color.colorPositive
            REJECTED -> R.color.colorNegative
        }
}
