/*
 * Community visibility levels whose JSON names differ from the constant names: open maps to
 * PUBLIC, closed to PRIVATE and hidden to HIDDEN, each with its own label.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class CommunityType {
    @SerializedName("open")
    PUBLIC,

    @SerializedName("closed")
    PRIVATE,

    @SerializedName("hidden")
    HIDDEN;

    val stringResId: Int get() =
        when(this) {
            CommunityType.PUBLIC -> R.string.community_type_public
            CommunityType.PRIVATE -> R.string.community_type_private
            CommunityType.HIDDEN -> R.string.community_type_hidden
        }
}
