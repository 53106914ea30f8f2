/*
 * Renders the footer of a calendar item as a column of up to two title/description rows: the end
 * date, formatted as dd.MM.yyyy, and the result text. Each row appears only when its value is
 * present, so the column can be empty. The three previews cover both rows, a missing result and a
 * missing end date.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTTitleDescription
import com.melrazo.services.R

import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun MyCalendarItemFooterView(
    modifier: Modifier,
    eventEndDate: Long?,
    result: String?
) {
    // remember keeps one formatter across recompositions, so the default locale is read only once.
    // The Long is taken as epoch milliseconds in the device time zone, so 0L in a UTC zone gives
    // "01.01.1970".
    val dateFormatOut = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null end date drops the row completely, with no placeholder text.
        if (eventEndDate != null) {
            RTTitleDescription(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.my_calendar_task_end_date),
                description = dateFormatOut.format(eventEndDate)
            )
        }
        // Null, empty and whitespace-only results such as "  " are all hidden.
        if (!result.isNullOrBlank()) {
            RTTitleDescription(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.my_calendar_task_result),
                description = result
            )
        }
    }
}

@Preview(name = "ItemFooter", showBackground = true)
@Composable
private fun ItemFooterPreview() {
    RTTheme {
        // Uses the current time, so the rendered date is whatever day the preview is built.
        MyCalendarItemFooterView(
            modifier = Modifier.fillMaxWidth(),
            eventEndDate = System.currentTimeMillis(),
            result = "результат"
        )
    }
}

@Preview(name = "ItemFooterNoResult", showBackground = true)
@Composable
private fun ItemFooterNoResultPreview() {
    RTTheme {
        MyCalendarItemFooterView(
            modifier = Modifier.fillMaxWidth(),
            eventEndDate = System.currentTimeMillis(),
            result = null
        )
    }
}

@Preview(name = "ItemFooterNoEndDate", showBackground = true)
@Composable
private fun ItemFooterNoEndDatePreview() {
    RTTheme {
        // Only the result row should render here.
        MyCalendarItemFooterView(
            modifier = Modifier.fillMaxWidth(),
            eventEndDate = null,
            result = "результат"
        )
    }
}
