/*
 * Holds one session of an activity: its time span, price in cents, subscription state, teacher,
 * location, spots left and an external URL.
 */
package app.activity.model

import java.time.ZonedDateTime

data class DetailSession(
    val id: Int,
    val activityId: Int,
    val description: String,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val priceInCents: Int?,
    val subscribed: Boolean,
    val teacher: Teacher?,
    val location: Location?,
    val availableSpots: Int?,
    val externalUrl: String?,
)
