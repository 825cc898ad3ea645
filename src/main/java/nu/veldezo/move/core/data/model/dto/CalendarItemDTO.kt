/*
 * Holds one calendar entry read from JSON by CalendarItemDTOJsonAdapter. Only sports has a
 * default, an empty list, which is used when the JSON leaves it out.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CalendarItemDTO(
    val id: Int,
    val activityId: Int,
    val activityName: String,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val organizationName: String,
    val image: String?,
    val subscribed: Boolean,
    val availableSpots: Int,
    val sports: List<SportDTO> = emptyList(),
)
