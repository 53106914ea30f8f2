/*
 * Company review states exchanged as JSON under their constant names.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class CompanyStatus {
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
            // CHANGED is shown like WAITING, so both display the same pending label.
            CHANGED, WAITING -> R.string.company_review_status_waiting
            ACCEPTED -> R.string.company_review_status_accepted
            REJECTED -> R.string.company_review_status_rejected
        }
}
