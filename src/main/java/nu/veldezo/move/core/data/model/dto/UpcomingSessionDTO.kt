package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Only availableSpots is nullable. Both dates need a ZonedDateTime adapter on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class UpcomingSessionDTO(
    val id: Int,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val availableSpots: Int?,
)
