package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Only teacher and external_url have defaults, so only they may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class SessionDTO(
    val id: Int,
    val activity_id: Int,
    val description: String?,
    val end_date: ZonedDateTime,
    val location: LocationDTO?,
    val price_in_cents: Int?,
    val start_date: ZonedDateTime,
    val subscribed: Boolean,
    val available_spots: Int?,
    val teacher: TeacherDTO? = null,
    val external_url: String? = null
)
