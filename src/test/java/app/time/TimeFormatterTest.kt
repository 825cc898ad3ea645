/*
 * Checks TimeFormatter and the day/millis conversions under swapped default time zones. The zone
 * is restored after each test, because TimeZone.setDefault changes the whole JVM. It also checks
 * that formatted durations show only the units they contain.
 */
package app.time

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeFormatterTest {
    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun apiTimesAreShownInTheDeviceZoneAndPickerDaysStayTheSameDay() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"))
        val utc = ZonedDateTime.of(2024, 5, 1, 16, 30, 0, 0, ZoneOffset.UTC)
        // 16:30 UTC shows as 18:30 because Amsterdam is two hours ahead of UTC in summer time.
        assertEquals("18:30", TimeFormatter.formatTime(utc))
        // Eight hours later is 00:30 UTC, which is 02:30 in Amsterdam, so the day of the month has
        // moved on to 02.
        assertEquals("02", TimeFormatter.formatPattern(utc.plusHours(8), "dd"))

        // far from UTC the picker's day must not shift to the day before or after
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        val day = LocalDate.of(1990, 1, 31)
        // 633744000000 is 7335 days of 86,400,000 ms each: midnight UTC of that day, not midnight
        // in Los Angeles, so the value does not depend on the default zone.
        assertEquals(633744000000L, day.toMillis())
        // Midnight UTC is the previous evening in Los Angeles, so converting back must not use the
        // default zone, or the day would drop by one.
        assertEquals(day, day.toMillis().toLocalDate())
    }

    @Test
    fun durationsShowOnlyTheUnitsTheyHave() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("45 min", TimeFormatter.formatDuration(context, Duration.ofMinutes(45)))
        assertEquals("2 h", TimeFormatter.formatDuration(context, Duration.ofHours(2)))
        // 90 minutes splits into 1 h and 30 min. Durations of whole hours, or of minutes only,
        // leave out the missing unit.
        assertEquals("1 h 30 min", TimeFormatter.formatDuration(context, Duration.ofMinutes(90)))
    }
}
