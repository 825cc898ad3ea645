/*
 * Creates a profile, then sends the stored newsletter choice as its notification setting, passing
 * onStart's value to onResult and the updated profile to onProfile with true.
 */
package app.push

import androidx.core.content.edit
import app.data.network.collect
import app.data.repository.ProfileRepository
import app.util.AndroidUtils.defaultPreferences
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import quanebex.putPreference

class RetrieveProfileUseCase(
    val profileRepository: ProfileRepository,
    val settings: PushTokenUpdater,
) {
    suspend fun createProfile(
        onResult: (Boolean) -> Unit,
        onProfile: (ProfileDTO, Boolean) -> Unit
    ) {
        profileRepository.createProfile()

        val newsletter = defaultPreferences.getBoolean("newsletter", false)

        // A successful update resets the stored flag to false, so a later call sends false unless
        // it is set again.
        profileRepository.updateNotifications(newsletter)
            .collect(
                onStart = { onResult(it) },
                onSuccess = {
                    defaultPreferences.edit { putPreference("newsletter" to false) }

                    onProfile(it, true)
                }
            )
    }
}
