/*
 * Moshi adapter mapping DayOfWeek to its ISO number, 1 for Monday through 7 for Sunday.
 */
package nu.veldezo.move.core.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.DayOfWeek

class DayOfWeekAdapter {
    @FromJson
    fun fromJson(value: Int?): DayOfWeek? = value?.let { DayOfWeek.of(it) }

    @ToJson
    fun toJson(value: DayOfWeek?): Int? = value?.value
}
