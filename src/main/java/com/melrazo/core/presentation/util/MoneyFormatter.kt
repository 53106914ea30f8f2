/*
 * Formats amounts of money and salary ranges for display: digits grouped by thousands with a
 * space, a zero fraction dropped, and the amount put into a format string such as "от %s ₽". A zero
 * amount stands for "not given" and gives an empty string.
 */
package com.melrazo.core.presentation.util

import android.content.Context
import com.melrazo.core.R
import com.melrazo.core.domain.repo.ResourcesRepo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object MoneyFormatter {

    private const val AMOUNT_PATTERN = "#,##0.##"

    /**
     * For example 150000.0 gives "150 000", and with "от %s ₽" it gives "от 150 000 ₽"; 0.0 gives "".
     */
    fun formatMoney(value: Double, format: String = "%s"): String {
        if (value == 0.0) return ""
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = ','
        }
        return String.format(format, DecimalFormat(AMOUNT_PATTERN, symbols).format(value))
    }

    fun formatSalary(resources: ResourcesRepo, min: Int?, max: Int?): String =
        formatSalary(min, max) { resId, amount -> resources.getString(resId, amount) }

    fun formatSalary(context: Context, min: Int?, max: Int?): String =
        formatSalary(min, max) { resId, amount -> context.getString(resId, amount) }

    /**
     * A saved search without any salary bound has no salary text at all, so this gives null then.
     */
    fun formatSalaryForAutoSearch(resources: ResourcesRepo, min: Int?, max: Int?): String? =
        formatSalary(resources, min, max).takeIf { it.isNotEmpty() }

    /**
     * Equal bounds give one price, two bounds "от min ₽ до max ₽", one bound only its own half, and
     * no bound (null or 0) an empty string.
     */
    private fun formatSalary(min: Int?, max: Int?, getString: (resId: Int, amount: String) -> String): String {
        val minText = formatMoney(min?.toDouble() ?: 0.0)
        val maxText = formatMoney(max?.toDouble() ?: 0.0)
        return when {
            minText.isEmpty() && maxText.isEmpty() -> ""
            minText == maxText -> getString(R.string.price_format, minText)
            maxText.isEmpty() -> getString(R.string.salary_from_format, minText)
            minText.isEmpty() -> getString(R.string.salary_to_format, maxText)
            else -> getString(R.string.salary_from_format, minText) + " " + getString(R.string.salary_to_format, maxText)
        }
    }
}
