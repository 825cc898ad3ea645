package editprofile.postalcode

import app.listeners2.ListenerHelper
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeViewModel
import quanebex.setTrue

/**
 * Sends postalCodeState as read at call time; isSavingState follows the start callback.
 */
suspend fun EditProfilePostalCodeViewModel.updatePostalCode() {
    ListenerHelper.collect(
        flow = profileRepository.updatePostalCode(postalCodeState.value),
        startBlock = UpdatePostalCodeFlow(isSavingState)
    ) {
        savedEvent.setTrue()
    }
}
