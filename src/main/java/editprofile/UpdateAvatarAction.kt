/*
 * Uploads the avatar image at the given uri through the view model's repository, collecting with
 * collectResult and isLoading's emit.
 */
package editprofile

import android.net.Uri
import app.listeners2.collectResult as collectWithLoading
import nu.veldezo.move.core.feature.settings.edit_profile.EditProfileViewModel

/**
 * Update avatar for user.
 */
class UpdateAvatarAction(val viewModel: EditProfileViewModel, val uri: Uri) {

    suspend operator fun invoke() =
        viewModel.repository.updateAvatar(uri).collectWithLoading(viewModel.isLoading::emit)
}
