/*
 * Formats a price into the price_format string resource, dropping a zero fraction.
 */
package com.melrazo.core.presentation.formatter

import android.content.Context
import com.melrazo.core.R
import java.text.DecimalFormat

object PriceFormatter {
    /**
     * Keeps at most one fraction digit, so 1500.0 gives 1500 and 99.5 stays 99.5; null and 0.0
     * both give an empty string.
     */
    private const val FORMAT_WITHOUT_TRAILING_ZEROS = "0.#"

    fun formatPrice(context: Context, price: Double?): String {
        price?.let {
            if (price != 0.0) {
                val formatter = DecimalFormat(FORMAT_WITHOUT_TRAILING_ZEROS)
                return context.getString(
                    R.string.price_format,
                    formatter.format(it)
                )
            } else {
                return ""
            }
        } ?: return ""
    }
}
