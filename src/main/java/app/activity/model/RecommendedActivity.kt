/*
 * Describes a suggested activity; its sport and next session may be null.
 */
package app.activity.model

data class RecommendedActivity(
    val id: Int,
    val name: String,
    val organisation: String,
    val sport: Sport?,
    val upcomingSession: UpcomingSession?,
    val imageUrl: String,
)
