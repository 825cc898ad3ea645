package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Only sports has a default, so a payload without that key decodes to an empty list.
 */
@JsonClass(generateAdapter = true)
data class CalendarItemDTO(
    val id: Int,
    val activity_id: Int,
    val activity_name: String,
    val start_date: ZonedDateTime,
    val end_date: ZonedDateTime,
    val organization_name: String,
    val image: String?,
    val subscribed: Boolean,
    val available_spots: Int,
    val sports: List<SportDTO> = emptyList(),
)
