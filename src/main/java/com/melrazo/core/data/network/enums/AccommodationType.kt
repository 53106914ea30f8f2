/*
 * Housing kinds exchanged as JSON under their own names, each with a display string resource.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class AccommodationType {
    @SerializedName("NO_VALUE")
    NO_VALUE,

    @SerializedName("FLAT")
    FLAT,

    @SerializedName("ROOM")
    ROOM,

    @SerializedName("DORMITORY")
    DORMITORY,

    @SerializedName("HOUSE")
    HOUSE;

    val stringResId: Int get() =
        when(this) {
            // NO_VALUE reuses the generic R.string.no label rather than one specific to
            // accommodation.
            NO_VALUE -> R.string.no
            FLAT -> R.string.accommodation_type_flat
            ROOM -> R.string.accommodation_type_room
            DORMITORY -> R.string.accommodation_type_dormitory
            HOUSE -> R.string.accommodation_type_house
        }
}
