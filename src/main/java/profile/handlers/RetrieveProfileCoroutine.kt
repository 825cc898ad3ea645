/*
 * Loads profile settings from the repository reached through the view model's settings. Successes
 * go to RetrieveProfileOnSuccess with ignoreCache, and errors go to RetrieveProfileOnError with
 * the loading callback. Both receive the completion callback that sets the refresh trigger.
 */
package profile.handlers

import nu.veldezo.move.core.feature.profile.ProfileViewModel
import app.push.RetrieveProfileOnError
import app.push.RetrieveProfileOnSuccess
import app.listeners2.collectResult as collectFlow

suspend fun retrieveProfile(
    viewModel: ProfileViewModel,
    ignoreCache: Boolean,
    onlineOnly: Boolean
) {
    val useCase = viewModel.settings
    val loadingCallback = ProfileLoadingCallback(viewModel, onlineOnly)
    val completionCallback = ProfileCompletionCallback(viewModel)
    useCase.profileRepository.getProfileSettings().collectFlow(onSuccess = RetrieveProfileOnSuccess(ignoreCache, useCase, completionCallback)::invoke, onError = RetrieveProfileOnError(useCase, loadingCallback, completionCallback)::invoke)
}
