/*
 * Describes a session's start and end times; availableSpots may be null.
 */
package app.activity.model

import java.time.ZonedDateTime

data class UpcomingSession(
    val id: Int,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val availableSpots: Int?,
)
