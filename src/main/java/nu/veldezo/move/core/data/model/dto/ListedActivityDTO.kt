/*
 * Holds one listed activity parsed from JSON; only location has a default, null, used when its key
 * is absent.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListedActivityDTO(
    val id: Int,
    val image: String?,
    val name: String,
    val organizationName: String?,
    val sport: List<SportDTO>,
    val upcomingSession: UpcomingSessionDTO?,
    val location: LocationDTO? = null
)
