/*
 * Filters for community lists, sent as JSON under their constant names, each with a label resource
 * returned by getStringResId.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class CommunityFilterType {
    @SerializedName("ALL")
    ALL,

    @SerializedName("OWNER")
    OWNER,

    @SerializedName("SIGNED")
    SIGNED;

    val stringResId: Int get() =
        when(this) {
            ALL -> R.string.community_filter_type_all
            OWNER -> R.string.community_filter_type_owner
            SIGNED -> R.string.community_filter_type_signed
        }
}
