/*
 * Checks the Moshi adapter for SessionDTO. Snake_case keys are read into the DTO's fields, and
 * unknown keys are skipped. A +02:00 start is read as the UTC instant 16:00Z, is written back in
 * that form, and reads back equal. A required key that is missing or null makes reading throw
 * JsonDataException, and for a missing key the message names it.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.time.ZoneOffset
import java.time.ZonedDateTime
import nu.veldezo.move.core.moshi.LocalDateAdapter
import nu.veldezo.move.core.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionDTOJsonAdapterTest {
    private val moshi = Moshi.Builder().add(LocalDateAdapter()).add(ZonedDateTimeAdapter()).build()
    private val adapter = moshi.adapter(SessionDTO::class.java)

    /**
     * Holds an extra "unknown" key and leaves out teacher and external URL, which must then read
     * as null.
     */
    private val json = """{"id":7,"activity_id":3,"description":null,"start_date":"2024-05-01T18:00:00+02:00",
        "end_date":"2024-05-01T19:00:00+02:00","location":null,"price_in_cents":500,"subscribed":true,
        "available_spots":4,"unknown":1}"""

    @Test
    fun readsSnakeCaseKeysIntoTheDtoAndWritesThemBack() {
        val session = adapter.fromJson(json)!!
        assertEquals(3, session.activityId)
        // 18:00+02:00 must equal 16:00 in UTC, zone included, so the adapter reads dates in UTC.
        assertEquals(ZonedDateTime.of(2024, 5, 1, 16, 0, 0, 0, ZoneOffset.UTC), session.startDate)
        assertEquals(500, session.priceInCents)
        assertEquals(4, session.availableSpots)
        assertNull(session.teacher)
        assertNull(session.externalUrl)

        val written = adapter.toJson(session)
        assertTrue(written, written.contains("\"activity_id\":3"))
        assertTrue(written, written.contains("\"start_date\":\"2024-05-01T16:00:00Z\""))
        assertEquals(session, adapter.fromJson(written))
    }

    @Test
    fun aMissingOrNullRequiredKeyFails() {
        val missing = assertThrows(JsonDataException::class.java) {
            // The trailing comma goes with the pair, so the JSON stays valid and only the key is
            // missing.
            adapter.fromJson(json.replace("\"subscribed\":true,", ""))
        }
        assertTrue(missing.message, missing.message!!.contains("subscribed"))
        assertThrows(JsonDataException::class.java) { adapter.fromJson(json.replace("\"activity_id\":3", "\"activity_id\":null")) }
    }
}
