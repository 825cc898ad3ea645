/*
 * Calls four java.time adapters' fromJson and toJson directly with raw JSON values, without a
 * Moshi instance. Zoned times are converted to UTC both ways, a date is read as the UTC day of a
 * timestamp and written as UTC midnight, weekdays map to numbers, and times are parsed from text.
 */
package nu.veldezo.move.core.moshi

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeAdaptersTest {

    @Test
    fun zonedDateTimeIsNormalisedToUtcBothWays() {
        val adapter = ZonedDateTimeAdapter()
        // 10:00 at +02:00 is read as 08:00 in the UTC zone, so equals() matches only the UTC
        // value.
        val read = adapter.fromJson("2024-03-10T10:00:00+02:00")!!
        assertEquals(ZonedDateTime.of(2024, 3, 10, 8, 0, 0, 0, ZoneOffset.UTC), read)
        // 01:30 at +02:00 is 23:30 UTC on the previous day, and it is written with a Z suffix.
        val written = adapter.toJson(ZonedDateTime.of(2024, 3, 10, 1, 30, 0, 0, ZoneOffset.ofHours(2)))
        assertEquals("2024-03-09T23:30:00Z", written)
    }

    @Test
    fun localDateIsTheUtcDay() {
        val adapter = LocalDateAdapter()
        // 23:30 at -02:00 is 01:30 UTC on the next day, so the date read is one day after the
        // local one.
        assertEquals(LocalDate.of(2024, 3, 11), adapter.fromJson("2024-03-10T23:30:00-02:00"))
        assertEquals("2024-03-10T00:00:00Z", adapter.toJson(LocalDate.of(2024, 3, 10)))
    }

    @Test
    fun dayOfWeekIsNumberedFromMondayOne() {
        val adapter = DayOfWeekAdapter()
        // Monday is 1 and Sunday is 7, in both directions.
        assertEquals(DayOfWeek.MONDAY, adapter.fromJson(1))
        assertEquals(DayOfWeek.SUNDAY, adapter.fromJson(7))
        assertEquals(7, adapter.toJson(DayOfWeek.SUNDAY))
    }

    @Test
    fun localTimeTakesOptionalSeconds() {
        val adapter = LocalTimeAdapter()
        // A time without seconds is read as whole minutes. A time with seconds is written with
        // them.
        assertEquals(LocalTime.of(18, 30), adapter.fromJson("18:30"))
        assertEquals("18:30:15", adapter.toJson(LocalTime.of(18, 30, 15)))
    }
}
