/*
 * Holds an activity entry for a list, with an optional start time and location.
 */
package app.activity.model

import java.time.ZonedDateTime

data class ListedActivity(
    val id: Int,
    val name: String,
    val sportIcon: Int,
    val organisation: String,
    val startDateTime: ZonedDateTime?,
    val imageUrl: String,
    val location: DetailLocation?,
)
