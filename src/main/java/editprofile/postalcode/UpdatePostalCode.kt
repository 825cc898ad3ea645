/*
 * Sends postalCodeState's value to profileRepository, feeding collectResult's first callback into
 * isSavingState and setting savedEvent on success.
 */
package editprofile.postalcode

import app.listeners2.collectResult
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeViewModel
import quanebex.setTrue

suspend fun EditProfilePostalCodeViewModel.updatePostalCode() {
    profileRepository.updatePostalCode(postalCodeState.value).collectResult(
        UpdatePostalCodeFlow(isSavingState),
        onSuccess = {
        savedEvent.setTrue()
    })
}
