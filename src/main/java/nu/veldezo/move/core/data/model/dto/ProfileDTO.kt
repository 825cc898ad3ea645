/*
 * Holds one user profile as read from or written to JSON, in the shape that ProfileDTOJsonAdapter
 * maps field by field; newsletter is the only property with a default value.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonClass
import country.Country
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

@JsonClass(generateAdapter = true)
data class ProfileDTO(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: LocalDate,
    val gender: Gender?,
    val avatarUrl: String?,
    val email: String,
    val country: Country?,
    val newsletter: Boolean = false,
    val preferences: PreferencesDTO?,
    val postalCode: String?,
)
