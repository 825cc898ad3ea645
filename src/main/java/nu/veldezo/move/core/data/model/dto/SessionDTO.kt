package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Only teacher and externalUrl have defaults, so only they may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class SessionDTO(
    val id: Int,
    val activityId: Int,
    val description: String?,
    val endDate: ZonedDateTime,
    val location: LocationDTO?,
    val priceInCents: Int?,
    val startDate: ZonedDateTime,
    val subscribed: Boolean,
    val availableSpots: Int?,
    val teacher: TeacherDTO? = null,
    val externalUrl: String? = null
)
