/*
 * Turns server timestamps and Date values into display strings for feed posts, chats, feedbacks,
 * CVs and vacancies. ISO strings are parsed as UTC, and every call builds its own
 * SimpleDateFormat, so no formatter state is shared between calls. Output uses either the US
 * locale or the locale that getLocale reads from the Context, with Russian as the fallback.
 * Relative labels compare against the current clock and default time zone, using the duration
 * constants for the minute, day and week buckets.
 */
package com.melrazo.core.presentation.formatter

import android.content.Context
import android.os.Build
import com.melrazo.core.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeFormatter {

    /**
     * The trailing Z is a quoted literal, so no zone is read from the text; parsers must set UTC
     * themselves, as the methods below do.
     */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private const val CHAT_MESSAGE_FORMAT = "dd MMM yyyy, HH:mm"

    private const val CLIENT_DATE_FORMAT = "dd.MM.yyyy"

    private const val CURRENT_TIME_FORMAT = "HH:mm"

    private const val FEEDBACKS_CURRENT_DATE_FORMAT = "HH:mm"
    private const val FEEDBACKS_DATE_FORMAT = "dd.MM"

    private const val MILLIS_IN_MINUTE = 60_000L
    private const val MILLIS_IN_HOUR = 3_600_000L
    private const val MILLIS_IN_DAY = 86_400_000L
    private const val MILLIS_IN_WEEK = 604_800_000L

    private const val CV_DATE_FORMAT = "dd MMMM"

    const val CV_FORMAT = "MMM yyyy"

    /**
     * Reads the input as decimal epoch milliseconds, so a non-numeric string makes toLong throw
     * NumberFormatException. Null or empty input gives an empty string, and the day is taken in
     * the default time zone.
     */
    fun formatDateFromTimestamp(serverTime: String?): String {
        if (!serverTime.isNullOrEmpty()) {
            val date = Date(serverTime.toLong())

            val format = SimpleDateFormat(CLIENT_DATE_FORMAT, Locale.US)
            return format.format(date)
        }
        return ""
    }

    @Throws(ParseException::class)
    fun formatDateFromIso(serverTime: String?): String {
        if (!serverTime.isNullOrEmpty()) {
            val format = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US)
            // Needed because the pattern's Z is literal; without this the server time would be
            // read as local time.
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = format.parse(serverTime)

            val outputFormat = SimpleDateFormat(CLIENT_DATE_FORMAT, Locale.US)
            return outputFormat.format(date ?: "")
        }
        return ""
    }

    /**
     * Elapsed time picks the label: under a minute gives the now string, and under an hour gives
     * whole minutes (150,000 ms gives 2). Otherwise the same calendar day gives today with HH:mm,
     * and any other day gives the full date and time. A future timestamp has a negative difference
     * and also shows as now. Null, empty or a null parse result gives an empty string.
     */
    fun getFormattedFeedPostString(serverTime: String?, ctx: Context): String {
        if (!serverTime.isNullOrEmpty()) {
            val format = SimpleDateFormat(SERVER_DATE_FORMAT, getLocale(ctx))
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = format.parse(serverTime)

            if (date != null) {
                val currentTime = Date()
                val diffInMillis = currentTime.time - date.time

                return if (diffInMillis < MILLIS_IN_MINUTE) {
                    // Less than 1 minute - "now"
                    ctx.getString(R.string.formatted_time_ago_now)
                } else if (diffInMillis < MILLIS_IN_HOUR) {
                    // Less than 1 hour - minutes ago
                    val minutes = (diffInMillis / MILLIS_IN_MINUTE).toInt()
                    ctx.getString(R.string.formatted_time_ago_minutes, minutes)
                } else if (isSameDates(currentTime, date)) {
                    // Current date - "today HH:mm"
                    val outputFormat = SimpleDateFormat(CURRENT_TIME_FORMAT, getLocale(ctx))
                    ctx.getString(R.string.formatted_time_today, outputFormat.format(date))
                } else {
                    // Other dates - "dd MMM yyyy, HH:mm"
                    val outputFormat = SimpleDateFormat(CHAT_MESSAGE_FORMAT, getLocale(ctx))
                    ctx.getString(R.string.formatted_time_other, outputFormat.format(date))
                }
            }
        }
        return ""
    }

    /**
     * Compares year, month and day in the default time zone, so two instants on the same UTC day
     * can still differ here.
     */
    private fun isSameDates(currentDate: Date, feedDate: Date): Boolean {
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = currentDate.time

        val feedCalendar = Calendar.getInstance()
        feedCalendar.timeInMillis = feedDate.time

        return currentCalendar[Calendar.YEAR] == feedCalendar[Calendar.YEAR] &&
            currentCalendar[Calendar.MONTH] == feedCalendar[Calendar.MONTH] &&
            currentCalendar[Calendar.DAY_OF_MONTH] == feedCalendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Same-day dates show HH:mm in the US locale. Otherwise whole elapsed weeks come first, so 10
     * days back gives 1 through the week string. Under a week, the day string gets whole elapsed
     * days, and anything under two days is shown as 1 (20 hours back computes 0).
     */
    fun getFormattedChatString(dateTime: Date, context: Context): String {
        return if (isCurrentDate(dateTime)) {
            val format = CURRENT_TIME_FORMAT
            val sdf = SimpleDateFormat(format, Locale.US)
            sdf.format(dateTime)
        } else {
            val weekDiff = getWeekDiff(dateTime)
            if (weekDiff > 0) {
                val format = context.resources.getString(R.string.item_chat_week_format)
                String.format(format, weekDiff)
            } else {
                val format = context.resources.getString(R.string.item_chat_date_format)
                if (getDateDiff(dateTime) > 1) {
                    val date = getDateDiff(dateTime)
                    String.format(format, date)
                } else {
                    String.format(format, 1)
                }
            }
        }
    }

    private fun isCurrentDate(dateTime: Date): Boolean {
        val currentCalendar = Calendar.getInstance()
        val itemDateCalendar = Calendar.getInstance()
        itemDateCalendar.time = dateTime
        return currentCalendar[Calendar.YEAR] == itemDateCalendar[Calendar.YEAR] &&
            currentCalendar[Calendar.MONTH] == itemDateCalendar[Calendar.MONTH] &&
            currentCalendar[Calendar.DAY_OF_MONTH] == itemDateCalendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * Counts whole 24-hour periods since dateTime, truncating, so this is elapsed time rather than
     * calendar days; future dates give 0.
     */
    private fun getDateDiff(dateTime: Date): Int {
        val currentDate = Date()
        if (dateTime.before(currentDate)) {
            val currentCalendar = Calendar.getInstance()
            val itemDateCalendar = Calendar.getInstance()
            itemDateCalendar.time = dateTime

            return ((currentCalendar.timeInMillis - dateTime.time) / MILLIS_IN_DAY).toInt()
        } else {
            return 0
        }
    }

    /**
     * Works like getDateDiff but in whole 7-day periods, so 13 days back gives 1.
     */
    private fun getWeekDiff(dateTime: Date): Int {
        val currentDate = Date()
        if (dateTime.before(currentDate)) {
            val currentCalendar = Calendar.getInstance()
            val itemDateCalendar = Calendar.getInstance()
            itemDateCalendar.time = dateTime

            return ((currentCalendar.timeInMillis - dateTime.time) / MILLIS_IN_WEEK).toInt()
        } else {
            return 0
        }
    }

    /**
     * Today's items show only the time, and older ones show day and month without the year.
     */
    fun getFormattedFeedbackString(dateTime: Date, context: Context?): String {
        return if (isCurrentDate(dateTime)) {
            val sdf = SimpleDateFormat(FEEDBACKS_CURRENT_DATE_FORMAT, getLocale(context))
            sdf.format(dateTime)
        } else {
            val sdf = SimpleDateFormat(FEEDBACKS_DATE_FORMAT, getLocale(context))
            sdf.format(dateTime)
        }
    }

    fun getFormattedMessageDateTime(dateTime: Date, context: Context?): String {
        val sdf = SimpleDateFormat(CHAT_MESSAGE_FORMAT, getLocale(context))
        return sdf.format(dateTime)
    }

    /**
     * On API 24 and above this takes the first entry of the configuration's locale list, and below
     * that the single locale field. A null context or a missing locale falls back to ru-RU.
     */
    private fun getLocale(context: Context?): Locale {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context?.resources?.configuration?.locales?.get(0)?.let {
                return it
            }
            return Locale("ru", "RU")
        }
        context?.resources?.configuration?.locale?.let {
            return it
        }
        return Locale("ru", "RU")
    }

    fun getFormattedCVDateTime(dateTime: Date, context: Context?): String {
        // MMMM gives the full month name in the resolved locale, for example 05 March in English.
        val sdf = SimpleDateFormat(CV_DATE_FORMAT, getLocale(context))
        return sdf.format(dateTime)
    }

    fun getFormattedVacancyDateTime(dateTime: Date, context: Context?): String {
        val sdf = SimpleDateFormat(CLIENT_DATE_FORMAT, getLocale(context))
        return sdf.format(dateTime)
    }
}
