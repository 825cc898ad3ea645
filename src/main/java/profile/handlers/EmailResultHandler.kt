/*
 * Handles the email that authentication passes back. A non-null email opens email verification,
 * while null reloads the profile in the view model's scope.
 */
package profile.handlers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.move.core.feature.profile.ProfileFragment
import app.listeners2.navigateSafe as observeEvent

class EmailResultHandler(val fragment: ProfileFragment) : (String?) -> Unit {
    override fun invoke(email: String?) {
        if (email != null) {
            fragment.navigator.observeEvent(ActionProfileToEmailVerification(email))
        } else {
            val viewModel = fragment.viewModel
            // Because onlineOnly is true, ProfileLoadingCallback reports loading to the view model
            // during this reload, so the loading state follows it.
            viewModel.viewModelScope.launch {
                // Retrieve profile
                retrieveProfile(viewModel, ignoreCache = true, onlineOnly = true)
            }
        }
    }
}
