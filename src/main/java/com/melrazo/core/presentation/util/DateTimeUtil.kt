/*
 * Parses timestamp strings into Date and wraps the platform date and time picker dialogs, passing
 * the chosen value to a callback. Each call builds its own formatter or dialog, so nothing is
 * shared between calls.
 */
package com.melrazo.core.presentation.util

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.melrazo.core.extension.roundBy
import java.sql.Time
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object DateTimeUtil {
    private const val ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * The method never throws on bad input. A null or empty string, a parse that yields null, or a
     * ParseException all return the current time. Any pattern is parsed with the US locale.
     */
    fun parseDateFromIsoString(dateTime: String?, pattern: String = ISO_8601_DATE_FORMAT): Date {
        if (dateTime.isNullOrEmpty()) return Date()
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        try {
            val parsedDateTime = dateFormat.parse(dateTime) ?: Date()
            val calendar = Calendar.getInstance()
            calendar.time = parsedDateTime
            // The offset is read at the parsed moment. For example, with the default zone at
            // UTC+3, a parsed 10:00 becomes 13:00.
            val tz = TimeZone.getDefault()
            // Shift the parsed time by the offset of the default time zone at the parsed moment
            calendar.add(Calendar.MILLISECOND, tz.getOffset(parsedDateTime.time))
            return calendar.time
        } catch (e: ParseException) {
            Timber.d(e)
            return Date()
        }
    }

    fun showDatePickerDialog(
        context: Context,
        @StringRes titleResId: Int? = null,
        @StyleRes themeResId: Int = 0,
        date: Date? = null,
        minDate: Date? = null,
        maxDate: Date? = null,
        onDateSetAction: (Date) -> Unit
    ) {
        // The dialog opens on the given date, or on today when date is null.
        val calendar = Calendar.getInstance()
        date?.let { calendar.time = it }
        val dialog = DatePickerDialog(context, themeResId,
            { _, year, month, dayOfMonth ->
                val newDate = Calendar.getInstance()
                // The picker's month is zero-based like Calendar's, so it passes through
                // unchanged. Hour, minute and second are reset to the start of the chosen day in
                // the default time zone.
                newDate.set(year, month, dayOfMonth, 0, 0, 0)
                newDate.set(Calendar.MILLISECOND, 0)
                val selected = newDate.time
                onDateSetAction(selected)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        titleResId?.let(dialog::setTitle)
        // The bounds are passed to the picker in epoch milliseconds.
        minDate?.let { dialog.datePicker.minDate = it.time }
        maxDate?.let { dialog.datePicker.maxDate = it.time }
        dialog.show()
    }

    /**
     * hourOfDay and minute only set where the dialog starts, and is24HourView picks the clock
     * style.
     */
    fun showTimePickerDialog(
        context: Context,
        @StringRes titleResId: Int? = null,
        @StyleRes themeResId: Int = 0,
        hourOfDay: Int = 0,
        minute: Int = 0,
        is24HourView: Boolean = true,
        minuteStep: Int = 1,
        onTimeSet: (time: Time) -> Unit
    ) {
        val dialog = TimePickerDialog(context, themeResId,
            { _, hour, minute ->
                val time = "$hour:${minute.roundBy(minuteStep)}:00"
                val date = Time.valueOf(time)
                onTimeSet(date)
            }, hourOfDay, minute, is24HourView
        )
        titleResId?.let(dialog::setTitle)
        dialog.show()
    }
}
