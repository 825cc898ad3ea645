/*
 * Manages the user's profile by pairing a remote profile API with a local DAO. Reads come straight
 * from the DAO's flow. Most changes send a request inside a resource flow and save the returned
 * profile to the DAO, so collectors of observeProfile see the server's version. Simple field
 * changes all go through one private helper that turns key-value pairs into the request map.
 */
package app.data.repository2

import api.ProfileApi
import app.dao.ProfileDao
import app.data.repository.ProfileRepository
import resource.MoveResource
import app.util.AndroidUtils
import country.Country
import quanebex.apiCall
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.move.core.data.model.dto.SportDTO as Sport
import nu.veldezo.move.core.data.model.dto.SportPersonality
import nu.veldezo.move.core.data.model.dto.TrainingGroupSize
import nu.veldezo.move.core.data.model.dto.TrainingLocation
import nu.veldezo.move.core.data.model.dto.TrainingType
import nu.veldezo.shared.data.model.Gender
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileRepositoryImpl(internal val profileApi: ProfileApi, internal val profileDao: ProfileDao) : ProfileRepository {
    override fun observeProfile(): Flow<ProfileDTO?> {
        return this.profileDao.observeProfile()
    }

    override fun getProfileSettings(): Flow<MoveResource<ProfileDTO>?> {
        return AndroidUtils.resourceFlow {
            val profile = profileApi.retrieveProfile()
            profileDao.saveProfile(profile)
            profile
        }
    }

    override fun updatePostalCode(postalCode: String): Flow<MoveResource<ProfileDTO>?> {
        return updateProfile("postal_code" to postalCode)
    }

    override suspend fun createProfile() {
        apiCall { createProfile(false) }
    }

    override suspend fun uploadProfile() {
        // Delegates entirely to the DAO's refresh; this method makes no API call itself.
        this.profileDao.refreshProfile()
    }

    override fun updateAvatar(byteArray: ByteArray): Flow<MoveResource<ProfileDTO>?> {
        // The bytes get a wildcard image media type, and the body is built when this method runs
        // rather than when the flow is collected.
        val requestBody = byteArray.toRequestBody("image/*".toMediaTypeOrNull())
        return AndroidUtils.resourceFlow { updateAvatar(requestBody) }
    }

    override fun deleteAvatar(): Flow<MoveResource<ProfileDTO>?> {
        return AndroidUtils.resourceFlow { removeAvatar() }
    }

    private fun updateProfile(vararg pairs: Pair<String, Any?>): Flow<MoveResource<ProfileDTO>?> {
        // Each pair becomes one map entry, and null values are kept. For example,
        // updateGender(null) sends "gender" mapped to null. If a key repeats, the later pair wins.
        val map = pairs.toMap()
        return AndroidUtils.resourceFlow {
            // Saving the returned profile keeps the local copy in line with what the server
            // accepted.
            val profile = profileApi.updateProfile(map)
            profileDao.saveProfile(profile)
            profile
        }
    }

    override fun updatePassword(oldPassword: String, newPassword: String): Flow<MoveResource<ProfileDTO>?> {
        return updateProfile("old_password" to oldPassword, "new_password" to newPassword)
    }

    override fun updateGender(gender: Gender?): Flow<MoveResource<ProfileDTO>?> {
        return updateProfile("gender" to gender)
    }

    override fun updateName(firstName: String, lastName: String): Flow<MoveResource<ProfileDTO>?> {
        return updateProfile("first_name" to firstName, "last_name" to lastName)
    }

    override fun updateDateOfBirth(dateOfBirth: LocalDate): Flow<MoveResource<ProfileDTO>?> {
        // The date is sent as ISO text; for example, 7 March 1990 becomes "1990-03-07".
        val strFormat = dateOfBirth.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        return updateProfile("date_of_birth" to strFormat)
    }

    override fun updateLanguage(country: Country?): Flow<MoveResource<ProfileDTO>?> {
        // The Country value is sent as-is under the key "country", and it may be null.
        return updateProfile("country" to country)
    }

    override fun updateEmail(email: String): Flow<MoveResource<ProfileDTO>?> {
        return updateProfile("email" to email)
    }

    override fun updateNewsletter(newsletter: Boolean): Flow<MoveResource<ProfileDTO>?> {
        return updateProfile("newsletter" to newsletter)
    }

    override fun resetProfile(): Flow<MoveResource<Unit>?> {
        return AndroidUtils.resourceFlow { deleteProfile() }
    }

    override fun updateTrainingPreferences(sports: List<Int>?, personality: SportPersonality?, trainingGroupSize: TrainingGroupSize?, trainingLocation: TrainingLocation?, trainingType: TrainingType?): Flow<MoveResource<ProfileDTO>?> {
        // All five keys are always present. A null argument is still sent as an explicit null, so
        // passing sports as null sends "sports" mapped to null.
        val mapOf = mapOf("location" to trainingLocation, "training_type" to trainingType, "group_size" to trainingGroupSize, "personality" to personality, "sports" to sports)
        return AndroidUtils.resourceFlow {
            val profile = profileApi.updatePreferences(mapOf)
            profileDao.saveProfile(profile)
            profile
        }
    }

    override fun updateNotifications(push: Boolean): Flow<MoveResource<ProfileDTO>?> {
        return AndroidUtils.resourceFlow {
            // This call takes a single boolean rather than a field map, but its result is saved to
            // the DAO in the same way.
            val profile = profileApi.updateNotifications(push)
            profileDao.saveProfile(profile)
            profile
        }
    }
}
