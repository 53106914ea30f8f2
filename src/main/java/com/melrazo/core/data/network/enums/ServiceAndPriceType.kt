/*
 * Lists pricing units such as academic hour, kilogram and square meter. Each is bound to an
 * identical JSON string and resolved to a label resource by an exhaustive when.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class ServiceAndPriceType {
    @SerializedName("ACADEMIC_HOUR")
    ACADEMIC_HOUR,

    @SerializedName("KILOGRAM")
    KILOGRAM,

    @SerializedName("METER")
    METER,

    @SerializedName("SQUARE_METER")
    SQUARE_METER,

    @SerializedName("CUBIC_METER")
    CUBIC_METER,

    @SerializedName("SERVICE")
    SERVICE,

    @SerializedName("HOUR")
    HOUR,

    @SerializedName("PIECE")
    PIECE;

    /**
     * Returns only a resource id, which the caller resolves to text with a Context. The when has
     * no else branch, so adding a unit fails to compile until it has a resource here.
     */
    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            ACADEMIC_HOUR -> R.string.service_and_price_type_academic_hour
            KILOGRAM -> R.string.service_and_price_type_kilogram
            METER -> R.string.service_and_price_type_meter
            SQUARE_METER -> R.string.service_and_price_type_square_meter
            CUBIC_METER -> R.string.service_and_price_type_cubic_meter
            SERVICE -> R.string.service_and_price_type_service
            HOUR -> R.string.service_and_price_type_hour
            PIECE -> R.string.service_and_price_type_piece
        }
    }
}
