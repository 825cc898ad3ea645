/*
 * Moshi adapter that normalizes ZonedDateTime to UTC when reading and again when writing, so the
 * instant is kept but the original zone is lost.
 */
package nu.veldezo.move.core.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {
    @FromJson
    fun fromJson(value: String?): ZonedDateTime? = value?.let {
        // For example, 12:00+02:00 is read as 10:00Z.
        ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).withZoneSameInstant(ZoneOffset.UTC)
    }

    @ToJson
    fun toJson(value: ZonedDateTime?): String? = value
        ?.withZoneSameInstant(ZoneOffset.UTC)
        ?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
