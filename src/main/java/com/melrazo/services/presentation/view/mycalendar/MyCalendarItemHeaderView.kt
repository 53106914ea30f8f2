/*
 * Builds the header row of a calendar item: a marker on the left that depends on the service
 * state, then the service and arrangement names. State and date together decide which marker
 * appears. The names pass straight through to MyCalendarItemInfoView, which takes the remaining
 * width.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTCalendarDate
import com.melrazo.compose.design.view.RTCalendarIconCheck
import com.melrazo.compose.design.view.RTCalendarIconWait
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState

@Composable
fun MyCalendarItemHeaderView(
    modifier: Modifier,
    serviceDate: Long?,
    serviceName: String?,
    arrangementName: String?,
    serviceState: CalendarServiceState
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // For example, Active with a date shows the date, and Active with a null date shows the
        // waiting icon, the same as Expect. Completed always shows the check icon.
        when (serviceState) {
            CalendarServiceState.Active -> {
                // serviceDate is read only in the Active branch. Expect and Completed ignore it
                // even when it is set.
                if (serviceDate != null) {
                    RTCalendarDate(date = serviceDate)
                } else {
                    RTCalendarIconWait()
                }
            }

            CalendarServiceState.Expect -> {
                RTCalendarIconWait()
            }

            CalendarServiceState.Completed -> {
                RTCalendarIconCheck()
            }
        }

        // Sits to the right of the marker with a 12dp gap, and both names stay nullable.
        MyCalendarItemInfoView(
            modifier = Modifier.fillMaxWidth(),
            serviceName = serviceName,
            arrangementName = arrangementName
        )
    }
}

@Preview(name = "ItemHeader", showBackground = true)
@Composable
private fun MyCalendarItemHeaderViewPreview() {
    RTTheme {
        // Active with the current time, so the date marker is shown rather than an icon.
        MyCalendarItemHeaderView(
            modifier = Modifier.fillMaxWidth(),
            serviceDate = System.currentTimeMillis(),
            serviceName = "Замена подвесного кронштейна радиатора.",
            arrangementName = "Водоснабжение",
            serviceState = CalendarServiceState.Active
        )
    }
}
