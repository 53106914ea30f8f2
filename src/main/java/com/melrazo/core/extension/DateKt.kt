/*
 * Extension functions on java.util.Date that format a date, read calendar fields, move it to day
 * boundaries, count whole years or months between two dates and clamp it into a range. Each
 * function loads the date into a fresh Calendar, reads or sets fields there and returns a number
 * or a new Date, so the receiver is left unchanged and calls share no state. Several functions
 * take a TimeZone that defaults to the device zone. getDayOfMonthValue, getMonthValue, isCurrent,
 * withHourOfDay and the source side of withDayMonthYear always use the default zone, so mixing
 * zones across calls can shift a result by a day.
 */
package com.melrazo.core.extension

import android.annotation.SuppressLint
import android.os.Build
import java.text.SimpleDateFormat
import java.time.Period
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.comparisons.maxOf
import kotlin.comparisons.minOf

/**
 * Reads this number as milliseconds since the epoch.
 */
fun Long.toDate(): Date = Date(this)

/**
 * The first millisecond of the day that this epoch-millisecond time falls on, in the device's zone.
 */
fun Long.startOfDayMillis(): Long = toDate().getStartOfDay().time

/**
 * The last millisecond of the day that this epoch-millisecond time falls on, in the device's zone.
 */
fun Long.endOfDayMillis(): Long = toDate().getEndOfDay().time

/**
 * Функция форматирования даты согласно [format] в [timeZone].
 */
fun Date.print(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone: TimeZone = TimeZone.getDefault()): String {
    // A new SimpleDateFormat is built on every call, so no formatter instance is shared between
    // threads; the pattern is read in the default locale and rendered in the given zone.
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    dateFormat.timeZone = timeZone
    return dateFormat.format(this@print)
}

/**
 * Функция, позволяющая обновлять дату и возвращать изменённую.
 */
fun Date.update(transform: Calendar.() -> Unit): Date {
    // The Calendar is in the default zone, so field changes such as plusDays adding days happen in
    // local time.
    return Calendar.getInstance().run {
        time = this@update
        // Changed fields are only recomputed when time is read below, so the lambda may set
        // several fields before the result is built.
        transform(this)
        return@run time
    }
}

/**
 * Возвращает день на [count] days больший.
 */
fun Date.plusDays(count: Int): Date = update { add(Calendar.DAY_OF_MONTH, count) }

/**
 * Возвращает час в значении Date по [timeZone].
 */
fun Date.getHourOfDayValue(timeZone: TimeZone = TimeZone.getDefault()): Int {
    // Returns 0..23 in the given zone; for example, 21:30 UTC read in a zone three hours ahead
    // gives 0.
    return Calendar.getInstance(timeZone).run {
        time = this@getHourOfDayValue
        get(Calendar.HOUR_OF_DAY)
    }
}

/**
 * Возвращает минуту в значение Date по [timeZone].
 */
fun Date.getMinutesInHour(timeZone: TimeZone = TimeZone.getDefault()): Int {
    return Calendar.getInstance(timeZone).run {
        time = this@getMinutesInHour
        get(Calendar.MINUTE)
    }
}

/**
 * Возвращает час и минуту в миллисекундах
 */
fun Date.getHourOfDayAndMinutesInMillis(timeZone: TimeZone = TimeZone.getDefault()): Long {
    // Only the hour and minute count toward milliseconds since midnight; seconds and milliseconds
    // are dropped, so 14:25:40 gives (14*60+25)*60*1000 = 51,900,000.
    return Calendar.getInstance(timeZone).run {
        time = this@getHourOfDayAndMinutesInMillis
        ((get(Calendar.HOUR_OF_DAY) * 60) + get(Calendar.MINUTE)) * 60 * 1000L
    }
}

/**
 * Возвращает день месяца в значении Date.
 */
fun Date.getDayOfMonthValue(): Int {
    // Always uses the default zone, unlike the hour and year readers.
    return Calendar.getInstance().run {
        time = this@getDayOfMonthValue
        get(Calendar.DAY_OF_MONTH)
    }
}

/**
 * Возвращает месяц в значение Date.
 * Стоит знать, что отсчёт месяцев - с нуля в Date.
 */
fun Date.getMonthValue(): Int {
    // Calendar.MONTH counts from zero, so January is 0 and December is 11.
    return Calendar.getInstance().run {
        time = this@getMonthValue
        get(Calendar.MONTH)
    }
}

/**
 * Возвращает год в значение Date по [timeZone].
 */
fun Date.getYearValue(timeZone: TimeZone = TimeZone.getDefault()): Int {
    return Calendar.getInstance(timeZone).run {
        time = this@getYearValue
        get(Calendar.YEAR)
    }
}

/**
 * Возвращает начало дня в [timeZone].
 */
fun Date.getStartOfDay(timeZone: TimeZone = TimeZone.getDefault()): Date = Calendar.getInstance(timeZone).run {
    // Zeroes the time fields in the given zone, so the result is local midnight there, not UTC
    // midnight.
    time = this@getStartOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return@run time
}

/**
 * Возвращает конец дня в [timeZone].
 */
fun Date.getEndOfDay(timeZone: TimeZone = TimeZone.getDefault()): Date = Calendar.getInstance(timeZone).run {
    // Sets the last millisecond of the same day in the given zone, 23:59:59.999.
    time = this@getEndOfDay
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
    return@run time
}

/**
 * Возвращает количество прошедших на момент [dateToCompare] в [timeZone].
 * Если [dateToCompare] - не задан, то будет текущее системное время.
 */
@SuppressLint("NewApi")
fun Date.getNumberOfYearsBetweenNow(dateToCompare: Date = Date(), timeZone: TimeZone = TimeZone.getDefault()): Int {
    // On API 26+ both instants become local dates in the zone and Period counts full years between
    // them, so the time of day is ignored and the result is negative when dateToCompare is
    // earlier.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        return Period.between(
                /* startDateInclusive = */ this.toInstant().atZone(timeZone.toZoneId()).toLocalDate(),
                /* endDateExclusive = */ dateToCompare.toInstant().atZone(timeZone.toZoneId()).toLocalDate()
        ).years
    } else {
        // Below API 26 the same count is built by hand from year, month and day-of-month fields.
        val cCurrentDate = Calendar.getInstance(timeZone)
        cCurrentDate.time = this
        val cDateToCompare = Calendar.getInstance(timeZone)
        cDateToCompare.time = dateToCompare
        // The raw year difference is cut by one when the anniversary has not come yet: with this
        // on day 15 and dateToCompare on day 10 of the same month ten years later, 10 < 15 gives
        // 9.
        var year = cDateToCompare.get(Calendar.YEAR) - cCurrentDate.get(Calendar.YEAR)
        val currentMonth = cCurrentDate.get(Calendar.MONTH)
        val monthCompare = cDateToCompare.get(Calendar.MONTH)
        if (monthCompare < currentMonth) {
            year--
        } else if (monthCompare == currentMonth) {
            val currentDay = cCurrentDate.get(Calendar.DAY_OF_MONTH)
            if (cDateToCompare.get(Calendar.DAY_OF_MONTH) < currentDay) {
                year--
            }
        }
        return year
    }
}

/**
 * Возвращает количество месяцев на момент [dateToCompare] в [timeZone].
 * Если [dateToCompare] - не задан, то будет текущее системное время.
 */
fun Date.getNumberOfMonthsBetween(dateToCompare: Date = Date(), timeZone: TimeZone = TimeZone.getDefault()): Int {
    val cCurrent = Calendar.getInstance(timeZone)
    cCurrent.time = this
    val cDate = Calendar.getInstance(timeZone)
    cDate.time = dateToCompare
    // Whole months are year difference times 12 plus month difference, minus one if the day of
    // month has not been reached: from day 31 of January to day 28 of February gives 1 - 1 = 0.
    var month = (cDate.get(Calendar.YEAR) - cCurrent.get(Calendar.YEAR)) * 12 + (cDate.get(Calendar.MONTH) - cCurrent.get(Calendar.MONTH))
    val currentDay = cCurrent.get(Calendar.DAY_OF_MONTH)
    val dateDay = cDate.get(Calendar.DAY_OF_MONTH)
    if (dateDay < currentDay) {
        month -= 1
    }
    return month
}

/**
 * Возвращает, является ли текущая дата равной текущей - определяется с точностью до дней.
 */
fun Date.isCurrent(): Boolean {
    // Both calendars are truncated to midnight in the default zone, so equal millis means the date
    // falls on today's calendar day.
    val cCurrentDate = Calendar.getInstance()
    cCurrentDate.set(Calendar.HOUR_OF_DAY, 0)
    cCurrentDate.set(Calendar.MINUTE, 0)
    cCurrentDate.set(Calendar.SECOND, 0)
    cCurrentDate.set(Calendar.MILLISECOND, 0)
    val cDate = Calendar.getInstance()
    cDate.time = this
    cDate.set(Calendar.HOUR_OF_DAY, 0)
    cDate.set(Calendar.MINUTE, 0)
    cDate.set(Calendar.SECOND, 0)
    cDate.set(Calendar.MILLISECOND, 0)
    return cCurrentDate.timeInMillis == cDate.timeInMillis
}

/**
 * Возвращает, является ли текущий [Date] текущим годом.
 */
fun Date.isCurrentYear(): Boolean = getYearValue() == Date().getYearValue()

/**
 * Заменяет в текущей дате день, месяц, год на те же, что и в [date] в [timeZone].
 */
fun Date.withDayMonthYear(date: Date, timeZone: TimeZone = TimeZone.getDefault()): Date {
    // The year, month and day are read from date in the default zone but written in the given
    // zone, while this keeps its time of day in that zone.
    val cNewDate: Calendar = Calendar.getInstance()
    cNewDate.time = date
    val cCurrent = Calendar.getInstance(timeZone)
    cCurrent.time = this

    // All three fields are applied together when time is read, so an intermediate day such as 31
    // in a shorter month does not roll over.
    cCurrent.set(Calendar.YEAR, cNewDate.get(Calendar.YEAR))
    cCurrent.set(Calendar.MONTH, cNewDate.get(Calendar.MONTH))
    cCurrent.set(Calendar.DAY_OF_MONTH, cNewDate.get(Calendar.DAY_OF_MONTH))
    return cCurrent.time
}

/**
 * Заменяет в текущей дате час, на указанный.
 */
fun Date.withHourOfDay(hourOfDay: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // The hour is set in the default zone and smaller fields are zeroed; Calendar is lenient by
    // default, so 24 becomes midnight of the next day.
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

/**
 * Clamps this into the range minDate to maxDate by time instant; a null minDate means no lower
 * bound, maxDate defaults to now, and if minDate is later than maxDate, maxDate wins because minOf
 * runs last.
 */
fun Date.normalize(minDate: Date? = this, maxDate: Date = Date()): Date {
    return minOf(maxOf(this, minDate ?: this), maxDate)
}
