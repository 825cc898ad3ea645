package app.data.repository

import country.Country
import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.e_2
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.move.core.data.model.dto.SportDTO
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.data.model.dto.TrainingType
import nu.veldezo.shared.data.model.Gender
import java.time.LocalDate

interface ProfileRepository {

    fun observeProfile(): e_2<ProfileDTO?>

    fun getProfileSettings(): c0_2

    fun updateName(name: String): c0_2

    /**
     * uploadProfile suspends and returns nothing, unlike the single-field updates.
     */
    suspend fun uploadProfile()

    fun updateAvatar(avatar: ByteArray): c0_2

    fun deleteAvatar(): c0_2

    fun updateDateOfBirth(date: LocalDate): c0_2

    /**
     * Country and postal code are nullable, so either may be sent as null.
     */
    fun updateLocation(country: String?, postalCode: String?): c0_2

    fun updateBio(bio: String): c0_2

    fun updateVisibility(isPublicVisible: Boolean): c0_2

    /**
     * Either social link may be null.
     */
    fun updateSocialLinks(facebook: String?, instagram: String?): c0_2

    fun updateGender(gender: Gender): c0_2

    fun updateLanguage(language: Country): c0_2

    fun resetProfile(): c0_2

    /**
     * All five training preferences are sent together in one call.
     */
    fun updateTrainingPreferences(
        sports: List<SportDTO>,
        personality: SportPersonality,
        preferredSize: TrainingGroupSize,
        preferredLocation: TrainingLocation,
        preferredType: TrainingType
    ): c0_2

    fun updateNotifications(allow: Boolean): c0_2
}
