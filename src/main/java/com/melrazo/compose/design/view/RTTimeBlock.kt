/*
 * Renders a time-of-day field that either shows formatted text or lets the user pick a time in a
 * Material 3 dialog. The public RTTimeBlock builds one SimpleDateFormat and passes it to the
 * read-only or the editable private overload. In the editable path, a click sets a remembered flag
 * that shows an AlertDialog holding a TimePicker. Confirming turns the picker's hour and minute
 * into milliseconds and passes them to onChangeDate, which the preview stores and passes back in
 * as timeMillis.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * readonly alone chooses the overload; in read-only mode onChangeDate, error and
 * linkInteractionListener are never used.
 */
@Composable
fun RTTimeBlock(
    modifier: Modifier = Modifier,
    timeMillis: Long?,
    hideSeconds: Boolean,
    readonly: Boolean,
    onChangeDate: (millisFromSOD: Long) -> Unit,
    error: String?,
    // Listener on an AnnotatedText link
    linkInteractionListener: LinkInteractionListener
) {
    // Create a formatter for time
    val timeFormatter = remember(hideSeconds) {
        // The pattern follows hideSeconds; HH counts hours 0 to 23, so a quarter past
        // nine in the evening shows as 21:15 or 21:15:00. The time is read in UTC, as the
        // milliseconds from start of day are counted.
        SimpleDateFormat(
            if (hideSeconds) "HH:mm" else "HH:mm:ss",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
    // Show either a read-only time text or an editable time block
    if (readonly) RTTimeBlockReadonly(
        modifier = modifier,
        timeMillis = timeMillis,
        timeFormatter = timeFormatter
    )
    else RTTimeBlock(
        modifier = modifier,
        timeMillis = timeMillis,
        timeFormatter = timeFormatter,
        onChangeDate = onChangeDate,
        error = error,
        linkInteractionListener = linkInteractionListener
    )
}

/**
 * @param modifier Modifier to be applied on the whole block
 * @param timeMillis Time (milliseconds from start of day) to be displayed in the block
 * @param timeFormatter Format for time display
 * @param error Error to display under the main block. if null, no error is displayed
 * @param onChangeDate Callback fired when user changes the selected date from start of day
 * @param linkInteractionListener Listener on links in the error text
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RTTimeBlock(
    modifier: Modifier = Modifier,
    timeMillis: Long?,
    timeFormatter: SimpleDateFormat = remember { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) },
    onChangeDate: (millisFromSOD: Long) -> Unit,
    error: String?,
    // Listener on an AnnotatedText link
    linkInteractionListener: LinkInteractionListener
) {
    // Remember if time picker should be shown or not
    val showDialog = remember {
        // Starts hidden; the field click sets it and every way out of the dialog clears it.
        mutableStateOf(false)
    }
    // Created with no initial time and kept for the life of this block; while the block has no
    // time, the hour and minute picked in the dialog are still there when it reopens, even after
    // Cancel.
    val timePickerState = rememberTimePickerState()
    // Time of the block, split into minutes and hours of day
    val minute = timeMillis?.run { (this % (60 * 60 * 1000)) / (60 * 1000) }?.toInt()
    // For the same 45,296,000 ms, whole hours give 12. The % 24 keeps the result in 0 to 23 when
    // the value spans more than a day.
    val hour = timeMillis?.run { (this / (60 * 60 * 1000)) % 24 }?.toInt()
    // Apply the block's time to the picker while the dialog is closed and the two differ
    if (!showDialog.value && minute != null && hour != null &&
        (minute != timePickerState.minute || hour != timePickerState.hour)
    ) {
        timePickerState.hour = hour
        timePickerState.minute = minute
    }
    // Display the time field and the optional error
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click only shows the dialog. isError follows error being non-null, so the field and
        // the error line below always agree.
        RTFieldWithIcon(
            modifier = modifier,
            iconId = R.drawable.ic_calendar,
            isError = error != null,
            onClick = {
                showDialog.value = true
            }
        ) {
            // Push content to right
            Spacer(modifier = Modifier.weight(10f))
            // Display time
            Text(
                modifier = it,
                text = (timeMillis?.run { timeFormatter.format((this)) } ?: "__:__"),
                maxLines = 1,
                style = textFieldValueStyle
            )
        }
        // Shown only for a non-null error. Links in the text report to linkInteractionListener.
        if (error != null) RTTextError(
            modifier = modifier, text = error, linkInteractionListener = linkInteractionListener
        )
    }
    // Display a time selector dialog
    if (showDialog.value) AlertDialog(onDismissRequest = {
        // Just hide dialog
        showDialog.value = false
    }, confirmButton = {
        TextButton(onClick = {
            // Calculate resulting time, in millis from start of day
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = 0L
            calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            calendar.set(Calendar.MINUTE, timePickerState.minute)
            // Notify caller of the time change
            onChangeDate(calendar.timeInMillis)
            // Close dialog
            showDialog.value = false
        }) {
            // The click handler above starts the calendar at the epoch instant and changes only
            // hour and minute in UTC, so 14:30 gives 14 ×
            // 3,600,000 + 30 × 60,000 = 52,200,000. onChangeDate runs before the dialog closes.
            Text(text = "Select")
        }
    }, dismissButton = {
        TextButton(onClick = {
            // User cancelled, just close dialog
            showDialog.value = false
        }) {
            // Cancel and an outside dismissal only clear showDialog, so onChangeDate is not called
            // and the block keeps its timeMillis.
            Text(text = "Cancel")
        }
    }, text = {
        TimePicker(state = timePickerState)
    })
}

/**
 * Plain text with no click handling, no picker and no error line.
 */
@Composable
private fun RTTimeBlockReadonly(
    modifier: Modifier = Modifier,
    timeMillis: Long?,
    timeFormatter: SimpleDateFormat = remember { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }
) {
    // Same text, placeholder and style as the editable field, so switching readonly keeps the
    // shown value.
    Text(
        modifier = modifier,
        text = (timeMillis?.run { timeFormatter.format((this)) } ?: "__:__"),
        maxLines = 1,
        style = textFieldValueStyle
    )
}

/**
 * These calls pass neither hideSeconds nor readonly, so they resolve to the private editable
 * overload. That overload's default formatter shows seconds.
 */
@Preview
@Composable
private fun RTTimeBlockPreview() {
    // Initialize calendar and time values
    val calendar = remember {
        // getInstance starts at the current moment and set changes only year, month and day, so
        // the current time of day stays. Calendar months count from zero, hence the subtraction.
        Calendar.getInstance().apply {
            set(2025, 10 - 1, 5)
        }
    }
    val timeMillis = remember {
        // Starts as null, so the first block shows the __:__ placeholder until a time is
        // confirmed.
        mutableStateOf<Long?>(null)
    }
    val timeMillis2 = remember {
        // Holds a full epoch instant, not millis from start of day. The formatter still shows only
        // its local time of day.
        mutableLongStateOf(calendar.timeInMillis)
    }
    val timeMillis3 = remember {
        // Same start as the second block, but shown with an error.
        mutableLongStateOf(calendar.timeInMillis)
    }
    // Declare a link listener that does nothing
    val linkInteractionListener = remember {
        // Does nothing, so links in the error text have no effect in the preview.
        LinkInteractionListener {
        }
    }
    // Create a theme to wrap content
    RTTheme {
        // Scaffold to give it structure, here only some padding
        Scaffold { contentPadding ->
            // Main content: time blocks in a column
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "RTDropdownSelector")
                Spacer(
                    modifier = Modifier
                        .size(16.dp)
                )
                // Show RTTimeBlock
                RTTimeBlock(
                    modifier = Modifier.fillMaxWidth(),
                    timeMillis = timeMillis.value,
                    onChangeDate = {
                        timeMillis.value = it
                    },
                    error = null,
                    linkInteractionListener = linkInteractionListener
                )
                RTTimeBlock(
                    modifier = Modifier.fillMaxWidth(),
                    timeMillis = timeMillis2.longValue,
                    onChangeDate = {
                        timeMillis2.longValue = it
                    },
                    error = null,
                    linkInteractionListener = linkInteractionListener
                )
                // A non-null error marks the field as an error and adds RTTextError beneath it.
                RTTimeBlock(
                    modifier = Modifier.fillMaxWidth(),
                    timeMillis = timeMillis3.longValue,
                    onChangeDate = {
                        timeMillis3.longValue = it
                    },
                    error = "Some time error",
                    linkInteractionListener = linkInteractionListener
                )
            }
        }
    }
}
