package app.cache

import nu.veldezo.move.core.data.model.dto.SportDTO
import java.time.ZonedDateTime

/**
 * A activity entity for the cache
 */
class ActivityEntity constructor(
    val activityId: Int,
    val organizationId: Int,
    val status: Int,
    val activity_name: String,
    val organization_name: String,
    val logoUrl: String?,
    val end_date: ZonedDateTime,
    val start_date: ZonedDateTime,
    val sports: List<SportDTO>,
    val isPublic: Boolean,
)
