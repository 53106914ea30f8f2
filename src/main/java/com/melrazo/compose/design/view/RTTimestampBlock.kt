/*
 * Shows a date-and-time value as one field with an optional title and error text, and lets the
 * user edit it through a date dialog followed by a time dialog. The public composable splits the
 * incoming epoch milliseconds into local midnight and the offset within that day, then passes both
 * to either a read-only text or an editable field. In the editable field, two remembered flags
 * drive the dialogs. The date dialog takes priority, confirming it opens the time dialog, and
 * confirming that reports one combined timestamp through onChangeDate. The caller owns the value
 * and must pass the new timestamp back in to see it.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.melrazo.compose.design.R
import com.melrazo.compose.design.extension.fromPickerMillis
import com.melrazo.compose.design.extension.toPickerMillis
import com.melrazo.compose.design.theme.RTTheme

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Public entry point; dateTimeMillis may be null, in which case every derived value below is null
 * and the field shows placeholders.
 */
@Composable
fun RTTimestampBlock(
    modifier: Modifier = Modifier,
    label: String?,
    dateTimeMillis: Long?,
    readonly: Boolean,
    error: String?,

    dateFormatter: SimpleDateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) },
    timeFormatter: SimpleDateFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) },
    onChangeDate: (timestamp: Long) -> Unit,

    linkInteractionListener: LinkInteractionListener
) {
    // A new Calendar in the default time zone, so the day split below follows local time rather
    // than UTC.
    val calendar = dateTimeMillis?.let { Calendar.getInstance().apply { timeInMillis = it} }
    // Truncates to local midnight; for example, 14:30:15.250 on some day gives that day's
    // 00:00:00.000, and timeMillis becomes 52,215,250. dateMillis is non-null exactly when
    // calendar is, which is what makes the later non-null assertion hold.
    val dateMillis = calendar?.let { calendarNN ->
        Calendar.getInstance().let {
            it.timeInMillis = calendarNN.timeInMillis
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
            it.timeInMillis
        }
    }
    // Milliseconds elapsed since the start of the day
    val timeMillis = calendar?.let { it.timeInMillis - dateMillis!! }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The title is optional; a non-null error only switches the title to its error state
        // through a boolean, while the message itself is shown below.
        if (label != null) {
            RTContentTitle(
                text = label,
                isInFocus = false,
                isError = error != null,
                linkInteractionListener = linkInteractionListener
            )
        }
        if (readonly) {
            RTTimestampBlockReadonly(
                modifier = Modifier.fillMaxWidth(),
                dateMillis = dateMillis,
                timeMillis = timeMillis,
                dateFormatter = dateFormatter,
                timeFormatter = timeFormatter,
            )
        } else {
            // Resolves to the private overload because no label, readonly or error arguments are
            // passed.
            RTTimestampBlock(
                modifier = Modifier.fillMaxWidth(),
                dateMillis = dateMillis,
                timeMillis = timeMillis,
                dateFormatter = dateFormatter,
                timeFormatter = timeFormatter,
                onChangeDate = onChangeDate
            )
        }
        // Shown last, so the error text sits under the field within the 4.dp spacing.
        if (error != null) {
            RTTextError(
                modifier = modifier,
                text = error,
                linkInteractionListener = linkInteractionListener
            )
        }
    }
}

/**
 * Editable variant, taking the already split date and time-of-day values.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun RTTimestampBlock(
    modifier: Modifier = Modifier,
    dateMillis: Long?,
    timeMillis: Long?,

    dateFormatter: SimpleDateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) },
    timeFormatter: SimpleDateFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) },

    onChangeDate: (timestamp: Long) -> Unit
) {
    // Both flags false means no dialog; when both are true, the date dialog wins because of the
    // order of the checks further down.
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }

    val datePickerState = rememberDatePickerState()
    // Aligns the picker's selection with dateMillis while no dialog is open, so a null dateMillis
    // clears it and a new value from the caller replaces it, while the user's pick stays until OK.
    // The picker counts days from UTC midnight, so the local midnight is moved by the zone offset.
    val pickerDateMillis = dateMillis?.toPickerMillis()
    if (!showDatePicker.value && !showTimePicker.value && datePickerState.selectedDateMillis != pickerDateMillis) {
        datePickerState.selectedDateMillis = pickerDateMillis
    }

    val timePickerState = rememberTimePickerState()
    // Recovers hour and minute from the offset within the day; for example, 52,200,000 ms gives 14
    // hours and, from the remainder of 1,800,000 ms, 30 minutes.
    val hour = timeMillis?.let { (TimeUnit.MILLISECONDS.toHours(it) % 24).toInt() }
    val minute = timeMillis?.let {
        TimeUnit.MILLISECONDS.toMinutes(it % TimeUnit.HOURS.toMillis(1)).toInt()
    }
    if (!showTimePicker.value && minute != null && hour != null &&
        (minute != timePickerState.minute || hour != timePickerState.hour)
    ) {
        timePickerState.hour = hour
        timePickerState.minute = minute
    }

    // The icon raises both flags, so it opens the date dialog first and then the time dialog after
    // OK, the same path as tapping the date text.
    RTFieldWithIcon(
        modifier = modifier,
        iconId = R.drawable.ic_calendar,
        onClick = { showDatePicker.value = true; showTimePicker.value = true }
    ) { contentModifier ->
        Row(
            modifier = contentModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each part of the text opens only its own dialog; an underscore placeholder stands in
            // when there is no value.
            Text(
                modifier = Modifier.clickable { showDatePicker.value = true },
                text = dateMillis?.let { dateFormatter.format(dateMillis) } ?: "__:__:__",
                maxLines = 1,
                style = textFieldValueStyle
            )
            Text(
                modifier = Modifier.clickable { showTimePicker.value = true },
                text = ", " + (timeMillis?.let { timeFormatter.format(dateMillis!! + timeMillis) } ?: "__:__"),
                maxLines = 1,
                style = textFieldValueStyle
            )
        }
    }

    // The dialogs form a chain: date OK clears the date flag and raises the time flag, while
    // Cancel or dismiss on either dialog lowers only that dialog's flag.
    if (!showDatePicker.value && !showTimePicker.value) {
        // Nothing
    } else if (showDatePicker.value) {
        AlertDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = { TextButton(onClick = { showTimePicker.value = true; showDatePicker.value = false }) { Text("OK") } },
            modifier = Modifier.fillMaxWidth(),
            dismissButton = { TextButton(onClick = { showDatePicker.value = false }) { Text("Cancel") } },
            text = { DatePicker(datePickerState, showModeToggle = false) },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            )
        )
    } else if (showTimePicker.value) {
        AlertDialog(
            onDismissRequest = { showTimePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // Runs only if a date is selected; with no selection, the time dialog
                        // closes without calling back. The result starts from the selected date's
                        // local midnight and overwrites its hour and minute fields with the
                        // picker's values.
                        onChangeDate(
                            Calendar
                                .getInstance()
                                .apply {
                                    timeInMillis = it.fromPickerMillis()
                                    set(Calendar.HOUR, timePickerState.hour)
                                    set(Calendar.MINUTE, timePickerState.minute)
                                }
                                .timeInMillis
                        )
                    }
                    showTimePicker.value = false
                    showDatePicker.value = false
                }) {
                    Text("OK")
                }
            },
            dismissButton = { TextButton(onClick = { showTimePicker.value = false }) { Text("Cancel") } },
            text = { TimePicker(timePickerState) }
        )
    }
}

/**
 * Joins only the non-null parts with ", ", so a missing time shows just the date, and a missing
 * value shows an empty text instead of placeholders.
 */
@Composable
private fun RTTimestampBlockReadonly(
    modifier: Modifier = Modifier,
    dateMillis: Long?,
    timeMillis: Long?,

    dateFormatter: SimpleDateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) },
    timeFormatter: SimpleDateFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
) {
    Text(
        modifier = modifier,
        text = listOfNotNull(
            dateMillis?.let { dateFormatter.format(dateMillis) },
            timeMillis?.let { timeFormatter.format(dateMillis!! + timeMillis) }
        ).joinToString(", "),
        maxLines = 1,
        style = textFieldValueStyle
    )
}


/**
 * Preview covering an empty value, a set value, an error state and a read-only state.
 */
@Composable
private fun RTTimestampBlockPreview() {
    // Remembered so every recomposition reuses the same instance; setting year, month and day
    // keeps the current time of day.
    val calendar = remember {
        Calendar.getInstance().apply {
            set(2025, 9, 5)
        }
    }
    // Starts as null to show the placeholder text and the path where no date is selected yet.
    var value1 by remember { mutableStateOf<Long?>(null) }
    // The long-specialised state holds a non-null value without boxing.
    var value2 by remember { mutableLongStateOf(calendar.timeInMillis) }
    var value3 by remember { mutableLongStateOf(calendar.timeInMillis) }
    val linkInteractionListener = remember { LinkInteractionListener { } }

    RTTheme {
        Scaffold { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text("RTDropdownSelector")
                Spacer(Modifier.size(16.dp))
                RTTimestampBlock(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Timestamp",
                    dateTimeMillis = value1,
                    readonly = false,
                    error = null,
                    onChangeDate = { value1 = it },
                    linkInteractionListener = linkInteractionListener
                )
                RTTimestampBlock(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Timestamp",
                    dateTimeMillis = value2,
                    readonly = false,
                    error = null,
                    onChangeDate = { value2 = it },
                    linkInteractionListener = linkInteractionListener
                )
                // The last two blocks share value3, so edits made in the editable one also appear
                // in the read-only one.
                RTTimestampBlock(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Time with error",
                    dateTimeMillis = value3,
                    readonly = false,
                    error = "Error",
                    onChangeDate = { value3 = it },
                    linkInteractionListener = linkInteractionListener
                )
                RTTimestampBlock(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Time readonly with error",
                    dateTimeMillis = value3,
                    readonly = true,
                    error = "Error",
                    onChangeDate = { value3 = it },
                    linkInteractionListener = linkInteractionListener
                )
            }
        }
    }
}
