package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Only available_spots is nullable. Both dates need a ZonedDateTime adapter on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class UpcomingSessionDTO(
    val id: Int,
    val start_date: ZonedDateTime,
    val end_date: ZonedDateTime,
    val available_spots: Int?,
)
