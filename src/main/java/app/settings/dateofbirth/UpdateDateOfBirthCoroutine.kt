/*
 * Sends the view model's date of birth to the profile repository, forwards loading states to
 * isLoading and sets saveEvent on success; dateOfBirthFlow must hold a date first.
 */
package app.settings.dateofbirth

import app.listeners2.collectResult as collectFlow
import nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthViewModel
import quanebex.setTrue

suspend fun updateDateOfBirth(viewModel: EditProfileDateOfBirthViewModel) {
    viewModel.profileRepository.updateDateOfBirth(viewModel.dateOfBirthFlow.value!!).collectFlow(
        onLoading = { state -> viewModel.isLoading.emit(state) }, onSuccess = {
            viewModel.saveEvent.setTrue()
        }
    )
}
