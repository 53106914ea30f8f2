/*
 * Shows a date range in a single-line field with a calendar icon, and lets the user pick a new
 * range in a popup calendar. The field text comes only from the startDateMillis and endDateMillis
 * parameters. The popup edits a separate picker state instead. Each recomposition checks that
 * picker state and reports a complete range through onChangeDate, then closes the popup. The
 * caller must feed the reported values back in for the field to change.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

import com.melrazo.compose.design.R
import com.melrazo.compose.design.extension.fromPickerMillis
import com.melrazo.compose.design.theme.RTTheme

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A block for selecting a date range.
 *
 * @param modifier Optional modifier for the block layout.
 * @param startDateMillis The selected start date, if any.
 * @param endDateMillis The selected end date, if any.
 * @param error The error message for the block, if any.
 * @param onChangeDate Callback to invoke when a new date range is selected.
 * @param placeholder The placeholder text displayed when no dates are selected.
 * @param dateFormatter The date formatter to use for presenting selected dates.
 * @param linkInteractionListener Listener for handling link interactions in the error
 * message.
 * @see RTTextError
 */
@Composable
fun RTDateRangeBlock(
    modifier: Modifier = Modifier,
    startDateMillis: Long?,
    endDateMillis: Long?,
    error: String? = null,
    onChangeDate: (Long, Long) -> Unit,
    placeholder: String,
    dateFormatter: SimpleDateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) },
    linkInteractionListener: LinkInteractionListener
) {
    // Popup visibility. The trailing icon sets it to true. A finished selection or a dismiss sets
    // it back to false.
    var isPickerOpen by remember { mutableStateOf(false) }

    // The picker state is remembered, so the parameters only seed its first selection. Later
    // changes to the parameters do not reset it.
    val dateRangePickerState = rememberDateRangePickerState(startDateMillis, endDateMillis)
    // Both ends are read during composition, so every tap in the picker recomposes this function
    // and reruns the completion check below.
    val dateStart = dateRangePickerState.selectedStartDateMillis
    val dateEnd = dateRangePickerState.selectedEndDateMillis

    // Report the range and close the picker once both ends are chosen
    if (isPickerOpen && dateStart != null && dateEnd != null) {
        // This runs inside composition, and isPickerOpen guards it so it fires once per opening.
        // For example, the first tap sets only the start and nothing happens. The second tap sets
        // the end, the callback gets both values, and the flag drops to false, so later
        // recompositions skip this. The picker counts days from UTC midnight, so each end is
        // reported as its local midnight, which the field's formatter shows as the picked day.
        onChangeDate(dateStart.fromPickerMillis(), dateEnd.fromPickerMillis())
        isPickerOpen = false
    }

    // A plain MutableState holder rather than a delegate. The text's onGloballyPositioned writes
    // the measured size here, and the popup's offset reads it.
    val fieldRectSize = remember { mutableStateOf(IntSize.Zero) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RTFieldWithIcon(
            modifier = Modifier,
            iconId = R.drawable.ic_calendar,
            isError = error != null,
            onClick = remember(dateRangePickerState) {
                {
                    // The old selection is cleared before opening. Otherwise a range that was
                    // already complete would satisfy the check above at once, and the popup would
                    // report it and close in the same recomposition.
                    dateRangePickerState.setSelection(null, null)
                    isPickerOpen = true
                }
            }
        ) { styledModifier ->
            Text(
                text = if (startDateMillis == null && endDateMillis == null) {
                    // The placeholder shows only when both ends are null. If just one is null,
                    // that side becomes an empty string, so a lone start date renders as the date
                    // followed by " - ".
                    placeholder
                } else {
                    listOf(startDateMillis, endDateMillis)
                        .joinToString(" - ") {
                            if (it != null) {
                                // By default this uses the remembered day.month.year pattern in
                                // the device's default locale.
                                dateFormatter.format(it)
                            } else {
                                ""
                            }
                        }
                },
                modifier = styledModifier.onGloballyPositioned { rect ->
                    fieldRectSize.value = rect.size
                },
                maxLines = 1,
                style = textFieldValueStyle
            )
        }

        // The same error != null test also drives isError on the field, so the red state and the
        // message always appear together.
        if (error != null) RTTextError(
            modifier = Modifier,
            text = error,
            linkInteractionListener = linkInteractionListener
        )

        if (isPickerOpen) {
            // Dismissing the popup only hides it. onChangeDate is not called, so the field keeps
            // showing the parameter values even if a half-made selection remains in the picker
            // state.
            Popup(
                alignment = Alignment.TopStart,
                onDismissRequest = { isPickerOpen = false }
            ) {
                // The box is pushed down by the height value stored in fieldRectSize. Until the
                // text has been measured that height is zero.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset { IntOffset(0, fieldRectSize.value.height) }
                        .shadow(4.dp)
                        .background(MaterialTheme.colorScheme.surface),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Title, headline and mode toggle are suppressed, so only the calendar grid
                    // appears, at a fixed height of 500dp.
                    DateRangePicker(
                        state = dateRangePickerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(500.dp),
                        title = {},
                        headline = {},
                        showModeToggle = false
                    )
                }
            }
        }
    }
}

/**
 * The preview keeps the dates in local state and writes them back from onChangeDate. This closes
 * the loop the block needs for its text to update.
 */
@Composable
@Preview
private fun RTDateRangeBlockPreview() {
    val startDateState = remember { mutableStateOf<Long?>(null) }
    val endDateState = remember { mutableStateOf<Long?>(null) }

    RTTheme {
        Scaffold { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "RTDropdownSelector"
                )
                Spacer(Modifier.size(16.dp))


                // No error is passed, so the field never shows the error styling or message here.
                RTDateRangeBlock(
                    modifier = Modifier.fillMaxWidth(),
                    startDateMillis = startDateState.value,
                    endDateMillis = endDateState.value,
                    onChangeDate = remember {
                        { startDate, endDate ->
                            startDateState.value = startDate
                            endDateState.value = endDate
                        }
                    },
                    placeholder = "__:__:__",
                    linkInteractionListener = remember { LinkInteractionListener {} }
                )
            }
        }
    }
}
