/*
 * Lists the calendar service states, which Gson reads from the lowercase strings in the
 * annotations.
 */
package com.melrazo.core.domain.models.services.mycalendar

import com.google.gson.annotations.SerializedName

enum class CalendarServiceState {
    @SerializedName("active")
    Active,

    @SerializedName("expect")
    Expect,

    @SerializedName("completed")
    Completed
}
