/*
 * Activity as decoded from JSON through a Moshi-generated adapter, nesting category, location,
 * organisation, sport, age and session DTOs. categories and sport fall back to empty lists when
 * their keys are absent. id, name, isAccessible, gender and organization must be present and
 * non-null.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityDTO(
    val id: Int,
    val categories: List<CategoryDTO> = emptyList(),
    val description: String?,
    val image: String?,
    val location: LocationDTO?,
    val name: String,
    val notes: String?,
    val isAccessible: Boolean,
    val difficulty: ActivityDifficulty?,
    val gender: ActivityGender,
    val ageRange: ActivityAgeDTO?,
    val organization: OrganisationDTO,
    val sport: List<SportDTO> = emptyList(),
    val upcomingSession: UpcomingSessionDTO?,
    val priceInCents: Int?
)
