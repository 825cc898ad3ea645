/*
 * Sends the view model's selected country to profileRepository.updateLanguage and routes the
 * result through collectAndNotify. Loading values go to isSaving through UpdateGenderEmitter, and
 * a success goes to UpdateGenderNotifier.
 */
package app.nationality

import app.listeners2.collectResult as collectAndNotify
import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.move.core.data.model.dto.ProfileDTO
import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityViewModel
import quanebex.setTrue

/**
 * Saves the selected country, publishing the saving state and signalling the saved event on success.
 */
class UpdateGenderAction(
    val viewModel: EditProfileNationalityViewModel
) {
    /**
     * selectedCountry must hold a value before this runs, otherwise the !! throws a
     * NullPointerException.
     */
    suspend operator fun invoke() {
        viewModel.profileRepository.updateLanguage(
            viewModel.selectedCountry.value!!)
            .collectAndNotify(
                onLoading = UpdateGenderEmitter(
                    viewModel.isSaving,
                )::invoke,
                onSuccess = UpdateGenderNotifier(
                    viewModel,
                )::invoke
            )
    }

    class UpdateGenderEmitter(
        val emitter: MutableStateFlow<Boolean>
    ) {
        /**
         * Forwards each loading value unchanged into the shared isSaving state flow.
         */
        suspend operator fun invoke(value: Boolean) {
            emitter.emit(value)
        }
    }

    class UpdateGenderNotifier(
        val viewModel: EditProfileNationalityViewModel
    ) {
        /**
         * The saved ProfileDTO is ignored, and only the savedEvent flag is set.
         */
        suspend operator fun invoke(value: ProfileDTO) {
            viewModel.savedEvent.setTrue()
        }
    }
}
