package app.onboarding

import android.net.Uri
import app.listeners2.collectResult
import nu.veldezo.move.core.feature.onboarding.OnboardingStepAvatarViewModel

/**
 * Holds one avatar upload for the given uri; invoke suspends, so it must run inside a coroutine.
 */
class UpdateAvatarContinuation(
    private val model: OnboardingStepAvatarViewModel,
    private val uri: Uri,
) {

    suspend fun invoke() {
        val flow = model.updateAvatarUseCase.updateAvatar(uri)
        // Every result of the upload is forwarded to the view model's loading state.
        flow.collectResult(model.loading::emit)
    }
}
