/*
 * Moshi adapter storing a LocalDate as an offset timestamp: reading keeps the UTC calendar date,
 * and writing emits UTC midnight.
 */
package nu.veldezo.move.core.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    @FromJson
    fun fromJson(value: String?): LocalDate? = value?.let {
        // Converting to UTC first can move the date, so 23:30-02:00 yields the following day.
        ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).withZoneSameInstant(ZoneOffset.UTC).toLocalDate()
    }

    @ToJson
    fun toJson(value: LocalDate?): String? =
        value?.atStartOfDay(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
