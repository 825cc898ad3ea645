/*
 * Describes one calendar entry: its activity and organisation, start and end times, subscription
 * state and the spots left.
 */
package app.activity.model

import java.time.ZonedDateTime

data class CalendarItem(
    val id: Int,
    val activityId: Int,
    val organisation: String,
    val activity: String,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val image: String?,
    val subscribed: Boolean,
    val availableSpots: Int?,
    val sports: List<Sport>,
)
