/*
 * Renders one calendar entry's details as a vertical column of title/description pairs. The
 * service time row always appears, while the name, address and form rows each appear only when
 * calendarBodyText returns non-null for their value. Three previews render the view with all
 * fields, with no address, and with no service form.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTTitleDescription

import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale

@Composable
internal fun MyCalendarItemBodyView(
    modifier: Modifier,
    serviceDate: Long,
    cznName: String?,
    cznAddress: String?,
    serviceForm: String?
) {
    // The formatter is remembered without keys, so it is built once for this place in the
    // composition rather than on every recomposition, and a later change of default locale does
    // not rebuild it.
    val serviceDateFormatter = remember { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // DateFormat.format accepts a Number, treats the Long as epoch milliseconds and renders it
        // in the default time zone.
        RTTitleDescription(
            modifier = Modifier.fillMaxWidth(),
            title = "Дата и время получения",
            description = serviceDateFormatter.format(serviceDate)
        )

        // A null or whitespace-only name skips the whole row, so no row with an empty description
        // appears. The address and form rows below follow the same rule.
        calendarBodyText(cznName)?.let { cznNameText ->
            RTTitleDescription(
                modifier = Modifier.fillMaxWidth(),
                title = "Наименование ЦЗН",
                description = cznNameText
            )
        }

        calendarBodyText(cznAddress)?.let { cznAddressText ->
            RTTitleDescription(
                modifier = Modifier.fillMaxWidth(),
                title = "Адрес ЦЗН",
                description = cznAddressText
            )
        }

        calendarBodyText(serviceForm)?.let { serviceFormText ->
            RTTitleDescription(
                modifier = Modifier.fillMaxWidth(),
                title = "Форма предоставления",
                description = serviceFormText
            )
        }
    }
}

/**
 * Returns the value unchanged when it has any non-whitespace character, else null. For example, "
 * " gives null and " a " stays " a ".
 */
fun calendarBodyText(value: String?): String? = value?.takeIf { it.isNotBlank() }

@Preview(showBackground = true)
@Composable
private fun MyCalendarItemBodyViewPreview() {
    RTTheme {
        MyCalendarItemBodyView(
            modifier = Modifier,
            serviceDate = Instant.parse("2026-06-01T16:00:00Z").toEpochMilli(),
            cznName = "ЦЗН Образцовой области г. Примерный",
            cznAddress = "Образцовая область, город Примерный, Тестовая ул., д. 1",
            serviceForm = "Очная (при личном обращении)"
        )
    }
}

/**
 * Shows that a null address drops only the address row while the other rows remain.
 */
@Preview(showBackground = true)
@Composable
private fun MyCalendarItemBodyViewNoAddressPreview() {
    RTTheme {
        MyCalendarItemBodyView(
            modifier = Modifier,
            serviceDate = Instant.parse("2026-06-01T16:00:00Z").toEpochMilli(),
            cznName = "ЦЗН Образцовой области г. Примерный",
            cznAddress = null,
            serviceForm = "Очная (при личном обращении)"
        )
    }
}

/**
 * Shows that a null service form drops only the form row.
 */
@Preview(showBackground = true)
@Composable
private fun MyCalendarItemBodyViewNoServiceFormPreview() {
    RTTheme {
        MyCalendarItemBodyView(
            modifier = Modifier,
            serviceDate = Instant.parse("2026-06-01T16:00:00Z").toEpochMilli(),
            cznName = "ЦЗН Образцовой области г. Примерный",
            cznAddress = "Образцовая область, город Примерный, Тестовая ул., д. 1",
            serviceForm = null
        )
    }
}
