/*
 * Lists the ways travel to work may be covered, read by Gson from SerializedName strings, with
 * NO_VALUE meaning no compensation. Each value maps to its label resource.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

/**
 * Тип компенсации транспорта.
 *
 * @property NO_VALUE Ничего.
 */
enum class TransportCompensationType {

    @SerializedName("NO_VALUE")
    NO_VALUE,

    @SerializedName("PASSAGE_PAID")
    PASSAGE_PAID,

    @SerializedName("AUTO")
    AUTO,

    @SerializedName("FUEL_PAID")
    FUEL_PAID
    ;

    /** Получить id строки согласно типу. */
    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            // NO_VALUE reuses the general "no" string instead of a dedicated transport label.
            NO_VALUE -> R.string.no
            PASSAGE_PAID -> R.string.transport_compensation_type_passage_paid
            AUTO -> R.string.transport_compensation_type_auto
            FUEL_PAID -> R.string.transport_compensation_type_fuel_paid
        }
    }
}
