package app.time

import android.content.Context
import nu.veldezo.move.blijvansport.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Dates and times as the screens show them. Times from the API arrive in UTC and are shown in the
 * device's time zone. A date on its own (a birth date, a date picker's day) is a calendar day,
 * which the Material date pickers pass as milliseconds at the start of that day in UTC.
 */
object TimeFormatter {

    @JvmStatic
    fun toEpochMillis(dateTime: ZonedDateTime): Long = dateTime.toInstant().toEpochMilli()

    /** The picker's milliseconds of a calendar day. */
    @JvmStatic
    fun toEpochMillis(date: LocalDate): Long = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /** The calendar day of a picker's milliseconds. */
    @JvmStatic
    fun fromEpochMillis(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()

    /** The local clock time, e.g. "18:30". */
    @JvmStatic
    fun formatTime(dateTime: ZonedDateTime): String = formatPattern(dateTime, "HH:mm")

    /** The local time written with [pattern] (a [DateTimeFormatter] pattern, e.g. "MMM"). */
    @JvmStatic
    fun formatPattern(dateTime: ZonedDateTime, pattern: String): String =
        dateTime.local().format(DateTimeFormatter.ofPattern(pattern))

    /** The local date in the device locale's [style]. */
    @JvmStatic
    fun formatDate(dateTime: ZonedDateTime, style: FormatStyle): String =
        dateTime.local().format(DateTimeFormatter.ofLocalizedDate(style))

    /** The local date and time in the device locale's [style]. */
    @JvmStatic
    fun formatDateTime(dateTime: ZonedDateTime, style: FormatStyle): String =
        dateTime.local().format(DateTimeFormatter.ofLocalizedDateTime(style))

    /** A calendar day in the device locale's [style]. */
    @JvmStatic
    fun format(date: LocalDate, style: FormatStyle): String = date.format(DateTimeFormatter.ofLocalizedDate(style))

    /** A length of time in whole hours and minutes, e.g. "1 h 30 min", "2 h" or "45 min". */
    @JvmStatic
    fun formatDuration(context: Context, duration: Duration): String {
        val hours = duration.toHours()
        val minutes = duration.toMinutes() % 60
        return when {
            hours == 0L -> context.getString(R.string.duration_minutes, minutes)
            minutes == 0L -> context.getString(R.string.duration_hours, hours)
            else -> context.getString(R.string.duration_hours_minutes, hours, minutes)
        }
    }

    private fun ZonedDateTime.local(): ZonedDateTime = withZoneSameInstant(ZoneId.systemDefault())
}

fun ZonedDateTime.toMillis(): Long = TimeFormatter.toEpochMillis(this)

fun LocalDate.toMillis(): Long = TimeFormatter.toEpochMillis(this)

fun Long.toLocalDate(): LocalDate = TimeFormatter.fromEpochMillis(this)

fun LocalDate.toPrettyString(style: FormatStyle): String = TimeFormatter.format(this, style)

fun ZonedDateTime.formatDateTime(style: FormatStyle): String = TimeFormatter.formatDateTime(this, style)
