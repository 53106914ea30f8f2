/*
 * Date field composables that show a date as dd.MM.yyyy text and let the user pick a new one. The
 * public RTDateBlock sends callers either to a plain read-only text or to an editable field. The
 * editable field draws the formatted date, or the placeholder, inside RTFieldWithIcon, and a click
 * opens a Popup holding a Material3 DatePicker. A selection made while the popup is open is passed
 * to onChangeDate during composition, and the popup closes. The caller must feed the new value
 * back as dateMillis so the picker state and the shown text stay in step. The measured height of
 * the text pushes the popup down below the field.
 */
package com.melrazo.compose.design.view

import android.icu.util.Calendar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.melrazo.compose.design.R
import com.melrazo.compose.design.extension.fromPickerMillis
import com.melrazo.compose.design.extension.toPickerMillis
import com.melrazo.compose.design.theme.RTTheme
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
private fun RTDateBlockPreview() {

    // The Calendar month is zero-based, so 9 here is October; set(year, month, day) leaves the
    // time-of-day fields at their current values.
    val calendar = remember { Calendar.getInstance().apply { set(2025, 9, 5) } }

    // The first and last blocks share this nullable state, so both start on the placeholder, and
    // the read-only block shows whatever the first block picks.
    val pickedDate = remember { mutableStateOf<Long?>(null) }
    val dateMillis1 = remember { mutableLongStateOf(calendar.timeInMillis) }
    val dateMillis2 = remember { mutableLongStateOf(calendar.timeInMillis) }

    RTTheme {
        Scaffold { contentPadding ->

            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                Text(text = "RTDropdownSelector")

                Spacer(modifier = Modifier.size(16.dp))

                RTDateBlock(
                    modifier = Modifier.fillMaxWidth(),
                    dateMillis = pickedDate.value,
                    onChangeDate = { pickedDate.value = it },
                    placeholder = "__:__:__",
                    linkInteractionListener = {}
                )

                // The !! is safe here because the editable block only calls onChangeDate with a
                // selection it has already checked is non-null.
                RTDateBlock(
                    modifier = Modifier.fillMaxWidth(),
                    dateMillis = dateMillis1.longValue,
                    onChangeDate = { dateMillis1.longValue = it!! },
                    placeholder = "__:__:__",
                    linkInteractionListener = {}
                )

                RTDateBlock(
                    modifier = Modifier.fillMaxWidth(),
                    dateMillis = dateMillis2.longValue,
                    onChangeDate = { dateMillis2.longValue = it!! },
                    placeholder = "__:__:__",
                    linkInteractionListener = {}
                )

                RTDateBlock(
                    modifier = Modifier.fillMaxWidth(),
                    dateMillis = pickedDate.value,
                    readonly = true,
                    onChangeDate = { pickedDate.value = it },
                    placeholder = "__:__:__",
                    linkInteractionListener = {}
                )
            }

        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)

@Composable
fun RTDateBlock(
    modifier: Modifier,
    dateMillis: Long?,
    readonly: Boolean,
    dateFormatter: SimpleDateFormat = remember {
        SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault(),
        )
    },
    error: String? = null,
    onChangeDate: (Long?) -> Unit,
    placeholder: String,
    linkInteractionListener: LinkInteractionListener,
    showIcon: Boolean = true,
) {

    // The read-only branch uses only modifier, dateMillis and dateFormatter; error, placeholder,
    // showIcon and the callbacks have no effect there.
    if (readonly) {
        RTDateBlockReadonly(
            modifier = modifier,
            dateMillis = dateMillis,
            dateFormatter = dateFormatter,
        )
    }
    else {
        // No readonly argument is passed, so this call can only match the private overload; it is
        // not a recursive call to this function.
        RTDateBlock(
            modifier = modifier,
            dateMillis = dateMillis,
            dateFormatter = dateFormatter,
            error = error,
            onChangeDate = onChangeDate,
            placeholder = placeholder,
            linkInteractionListener = linkInteractionListener,
            showIcon = showIcon,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)

@Composable
private fun RTDateBlock(
    modifier: Modifier = Modifier,
    dateMillis: Long?,
    dateFormatter: SimpleDateFormat = remember {
        SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault(),
        )
    },
    error: String? = null,
    onChangeDate: (Long?) -> Unit,
    placeholder: String,
    linkInteractionListener: LinkInteractionListener,
    showIcon: Boolean = true,
) {

    val showPicker = remember { mutableStateOf(false) }
    // The picker counts days from UTC midnight, while dateMillis and the reported date are local
    // times, so the zone offset is added going in and taken off coming out.
    val pickerDateMillis = dateMillis?.toPickerMillis()
    // The initial value is read only on the first composition, because the remembered state
    // outlives later changes to dateMillis; the sync below covers every later change.
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = pickerDateMillis)
    val selectedDateMillis = datePickerState.selectedDateMillis
    // The picker keeps only the day of a date, so the selection is compared with the value the
    // picker held after the last sync rather than with dateMillis itself.
    val syncedDateMillis = remember { mutableStateOf(datePickerState.selectedDateMillis) }

    // A new date picked while the picker is open is reported and the picker closes
    if (showPicker.value && selectedDateMillis != null && selectedDateMillis != syncedDateMillis.value) {
        // Example: dateMillis is null, the picker is open and the user taps a day X. X's local
        // midnight is reported and the popup closes. On the next recomposition the parent passes it
        // back, showPicker is false, and the sync branch sets the selection to X.
        onChangeDate.invoke(selectedDateMillis.fromPickerMillis())
        showPicker.value = false
    }
    else {
        // Sync state
        datePickerState.selectedDateMillis = pickerDateMillis
        syncedDateMillis.value = datePickerState.selectedDateMillis
    }

    // Holds the size of the date text from its last layout pass; it starts at zero, so the popup
    // has no offset until the text has been measured.
    val fieldSize = remember { mutableStateOf(IntSize.Zero) }

    Column(
        modifier = modifier,
    ) {

        // A click only opens the picker. It is closed either by a new selection or by the popup's
        // dismiss request.
        RTFieldWithIcon(
            modifier = Modifier,
            iconId = if (showIcon) R.drawable.ic_calendar else null,
            isError = error != null,
            onClick = { showPicker.value = true },
            content = { contentModifier ->

                val textModifier = contentModifier.onGloballyPositioned { coordinates ->
                    fieldSize.value = coordinates.size
                }

                Text(
                    text = if (dateMillis == null) placeholder else (dateFormatter.format(
                        dateMillis
                    ) ?: placeholder),
                    modifier = textModifier,
                    maxLines = 1,
                    style = if (dateMillis == null) textFieldPlaceholderStyle else textFieldValueStyle
                )
            }
        )

        // The error text is shown below the field only when error is non-null, which is the same
        // check that sets isError on the field.
        if (error != null) {
            RTTextError(
                modifier = Modifier,
                text = error,
                linkInteractionListener = linkInteractionListener,
            )
        }

        if (showPicker.value) {
            // Dismissing the popup closes it without reporting anything, so the caller's date
            // stays as it was.
            Popup(
                alignment = Alignment.TopStart,
                onDismissRequest = { showPicker.value = false }
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = with(LocalDensity.current) { fieldSize.value.height.toDp() })
                        .shadow(4.dp)
                        .background(MaterialTheme.colorScheme.surface)
                ) {
                    // With showModeToggle set to false, the picker stays in calendar mode and
                    // offers no switch to typing a date.
                    DatePicker(
                        state = datePickerState,
                        showModeToggle = false,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)

@Composable
private fun RTDateBlockReadonly(
    modifier: Modifier = Modifier,
    dateMillis: Long?,
    dateFormatter: SimpleDateFormat = remember {
        SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault(),
        )
    },
) {

    // The read-only text always uses the fixed "__:__:__" text for a null date, whatever
    // placeholder the caller has, and it always uses the value style.
    Text(
        text = if (dateMillis == null) "__:__:__" else (dateFormatter.format(dateMillis)
            ?: "__:__:__"),
        modifier = modifier,
        maxLines = 1,
        style = textFieldValueStyle
    )
}
