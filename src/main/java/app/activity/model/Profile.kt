/*
 * Holds a user's profile data, where preferences, gender, avatar and country are optional.
 */
package app.activity.model

import country.Country
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

data class Profile(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: LocalDate,
    val gender: Gender?,
    val avatarUrl: String?,
    val email: String,
    val country: Country?,
    val newsletter: Boolean,
    val preferences: Preferences?,
    val postalCode: String,
) {
    /**
     * The full name is computed on each read by joining first and last name with one space, so an
     * empty part leaves a stray leading or trailing space.
     */
    val fullName get() = "$firstName $lastName"
}
