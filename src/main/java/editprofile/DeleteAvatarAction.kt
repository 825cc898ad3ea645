/*
 * Deletes the user's avatar through the navigator's profile repository, collecting the result with
 * collectResult and passing isLoading's emit as the callback.
 */
package editprofile

import app.listeners2.collectResult as collectWithLoading
import nu.veldezo.move.core.feature.settings.edit_profile.EditProfileViewModel

/**
 * Delete uploaded avatar for user.
 */
class DeleteAvatarAction(val viewModel: EditProfileViewModel) {

    suspend operator fun invoke() =
        viewModel.navigator.profileRepository.deleteAvatar().collectWithLoading(viewModel.isLoading::emit)
}
