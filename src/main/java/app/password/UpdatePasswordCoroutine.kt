/*
 * Sends the view model's old and new passwords to the profile repository, giving collectResult an
 * emitter into saveButtonEnabled and a handler that sets the save event.
 */
package app.password

import app.listeners2.collectResult
import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordViewModel
import quanebex.setTrue

suspend fun updatePassword(model: EditProfilePasswordViewModel) {
        model.profileRepository.updatePassword(
            oldPassword = model.oldPassword.value,
            newPassword = model.newPassword.value
        ).collectResult(
        model.saveButtonEnabled::emit, {
            model.saveEvent.setTrue()
        }
    )
}
