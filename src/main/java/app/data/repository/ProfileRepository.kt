/*
 * Declares the user's profile store: observeProfile streams the stored copy, getProfileSettings
 * and each update return a flow of MoveResource results whose items may be null, and createProfile
 * and uploadProfile suspend without a result.
 */
package app.data.repository

import country.Country
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.move.core.data.model.dto.SportDTO as Sport
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.data.model.dto.TrainingType
import nu.veldezo.shared.data.model.Gender
import resource.MoveResource
import java.time.LocalDate

/** Every call that returns a profile also stores it, so observeProfile emits it. */
interface ProfileRepository {

    /**
     * The type lets it emit null while no profile is stored, as after uploadProfile.
     */
    fun observeProfile(): Flow<ProfileDTO?>

    fun getProfileSettings(): Flow<MoveResource<ProfileDTO>?>

    /** Creates the user's Move profile. */
    suspend fun createProfile()

    /** Forgets the stored profile (the server's copy stays). */
    suspend fun uploadProfile()

    fun updateName(firstName: String, lastName: String): Flow<MoveResource<ProfileDTO>?>

    fun updateEmail(email: String): Flow<MoveResource<ProfileDTO>?>

    /**
     * Unlike the other single-field updates, this one takes the old password together with the new
     * one.
     */
    fun updatePassword(oldPassword: String, newPassword: String): Flow<MoveResource<ProfileDTO>?>

    fun updateDateOfBirth(dateOfBirth: LocalDate): Flow<MoveResource<ProfileDTO>?>

    fun updateGender(gender: Gender?): Flow<MoveResource<ProfileDTO>?>

    fun updateLanguage(country: Country?): Flow<MoveResource<ProfileDTO>?>

    fun updatePostalCode(postalCode: String): Flow<MoveResource<ProfileDTO>?>

    fun updateNewsletter(newsletter: Boolean): Flow<MoveResource<ProfileDTO>?>

    /**
     * The picture arrives as raw bytes, and deleteAvatar takes nothing.
     */
    fun updateAvatar(byteArray: ByteArray): Flow<MoveResource<ProfileDTO>?>

    fun deleteAvatar(): Flow<MoveResource<ProfileDTO>?>

    /**
     * Its result carries Unit, not a profile, so a collector learns only the outcome.
     */
    fun resetProfile(): Flow<MoveResource<Unit>?>

    /**
     * Every preference is nullable, and sports holds sport ids as Int, not sport objects.
     */
    fun updateTrainingPreferences(
        sports: List<Int>?,
        personality: SportPersonality?,
        trainingGroupSize: TrainingGroupSize?,
        trainingLocation: TrainingLocation?,
        trainingType: TrainingType?,
    ): Flow<MoveResource<ProfileDTO>?>

    fun updateNotifications(push: Boolean): Flow<MoveResource<ProfileDTO>?>
}
