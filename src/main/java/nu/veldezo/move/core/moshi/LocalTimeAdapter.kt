/*
 * Moshi adapter reading and writing LocalTime as ISO local time with no offset, passing nulls
 * through.
 */
package nu.veldezo.move.core.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class LocalTimeAdapter {
    @FromJson
    fun fromJson(value: String?): LocalTime? = value?.let {
        // Seconds and fractions are optional, so both "07:30" and "07:30:15.5" parse.
        LocalTime.parse(it, DateTimeFormatter.ISO_LOCAL_TIME)
    }

    @ToJson
    fun toJson(value: LocalTime?): String? = value?.format(DateTimeFormatter.ISO_LOCAL_TIME)
}
