/*
 * Pairs one date with the calendar sessions listed under it.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class CalendarDayItemsDTO(
    val date: LocalDate,
    val sessions: List<CalendarItemDTO>,
)
