/*
 * Two premium units, each exposing a display symbol computed on every access.
 */
package com.melrazo.core.data.network.enums

enum class PremiumMeasureType {
    PERCENT,
    RUBLE;

    val symbol: String
        get() = when (this) {
            PERCENT -> "%"
            RUBLE -> "₽"
        }
}
