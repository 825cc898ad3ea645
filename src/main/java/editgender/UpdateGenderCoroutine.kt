/*
 * Sends the chosen gender to the profile repository, forwarding loading states and setting the
 * save event.
 */
package editgender

import nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderViewModel
import quanebex.setTrue
import app.listeners2.collectResult as handleResult

suspend fun EditProfileGenderViewModel.updateGender() {
    val flow = profileRepository.updateGender(gender.value!!)
    flow.handleResult(loading::emit, { mutableSaveEvent.setTrue() })
}
