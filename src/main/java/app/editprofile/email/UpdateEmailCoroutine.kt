/*
 * Sends emailState's current value to profileRepository.updateEmail, collecting the result with
 * savingState's emit and a setter of events as callbacks.
 */
package app.editprofile.email

import app.listeners2.collectResult as collectResource
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailViewModel
import quanebex.setTrue

suspend fun EditProfileEmailViewModel.updateEmail() = profileRepository.updateEmail(emailState.value).collectResource(
    savingState::emit,
    { events.setTrue() },
)
