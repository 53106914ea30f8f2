/*
 * Lists the response event kinds a filter can select. Each is bound to an identical JSON string
 * and to a label resource through an exhaustive when, so a new constant also needs a resource
 * entry.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class ResponsesFilterType {
    @SerializedName("RESPONSE")
    RESPONSE,

    @SerializedName("INVITATION")
    INVITATION,

    @SerializedName("OFFER")
    OFFER,

    @SerializedName("REJECTION")
    REJECTION,

    @SerializedName("EMPLOYMENT")
    EMPLOYMENT,

    /**
     * ResponsesFilterStatus also has an ACCEPTANCE constant, but the two enums are distinct types
     * despite the shared wire string.
     */
    @SerializedName("ACCEPTANCE")
    ACCEPTANCE;

    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            RESPONSE -> R.string.responses_filter_type_response
            INVITATION -> R.string.responses_filter_type_invitation
            OFFER -> R.string.responses_filter_type_offer
            REJECTION -> R.string.responses_filter_type_rejection
            EMPLOYMENT -> R.string.responses_filter_type_employment
            ACCEPTANCE -> R.string.responses_filter_type_acceptance
        }
    }
}
