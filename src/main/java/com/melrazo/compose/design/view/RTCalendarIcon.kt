/*
 * Draws 44dp square calendar tiles inside RTRect: one shows a date as the day of the month above
 * the abbreviated month name, and the others show a drawable tinted in the brand accent. Each is
 * previewed inside RTThemePreview.
 */
package com.melrazo.compose.design.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp500w

import java.text.SimpleDateFormat
import java.util.Locale

private val calendarFont: TextStyle = textStyle12sp500w.copy(color = RTColors.Accent.brand)

/**
 * The date is in epoch milliseconds, and the formatter is remembered, so it is built once per
 * composition and keeps the locale that was in effect when it was first composed.
 */
@Composable
fun RTCalendarDate(date: Long) {
    // Day of month above the abbreviated month name
    val format = remember { SimpleDateFormat("d\nMMM", Locale.getDefault()) }
    RTRect(
        modifier = Modifier.size(44.dp),
    ) {
        // Some locales end the abbreviated month with a dot
        val day = format.format(date).replace(".", "")
        // For example, 5 March in an English locale yields "5" above "Mar", centered on two lines.
        Text(text = day, textAlign = TextAlign.Center, style = calendarFont)
    }
}

@Preview
@Composable
private fun RTCalendarDatePreview() = RTThemePreview {
    RTCalendarDate(date = System.currentTimeMillis())
}

@Composable
fun RTCalendarIconCheck() {
    RTCalendarIcon(R.drawable.ic_check_flat)
}

@Composable
fun RTCalendarIconWait() {
    RTCalendarIcon(R.drawable.ic_outline_access_time)
}

/**
 * This is the shared frame for the check and wait variants, and iconId must be a drawable resource
 * id.
 */
@Composable
fun RTCalendarIcon(@DrawableRes iconId: Int) {
    RTRect(
        modifier = Modifier.size(44.dp),
    ) {
        RTIcon(iconId = iconId, tint = RTColors.Accent.brand)
    }
}

@Preview
@Composable
private fun RTCalendarIconPreview() = RTThemePreview {
    RTCalendarIconCheck()
}
