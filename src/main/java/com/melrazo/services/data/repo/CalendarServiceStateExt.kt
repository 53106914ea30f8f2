/*
 * Maps each calendar service state to the lowercase string used as an API parameter; because the
 * when is exhaustive, adding a state forces a new mapping here.
 */
package com.melrazo.services.data.repo

import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState

internal fun CalendarServiceState.asApiParam(): String = when(this) {
    CalendarServiceState.Active -> "active"
    CalendarServiceState.Expect -> "expect"
    CalendarServiceState.Completed -> "completed"
}
