/*
 * Coroutine body that deletes the avatar through the profile repository and collects the resulting
 * flow, handing collectResult an emitter that pushes booleans into the view model's loading state.
 */
package app.onboarding

import app.listeners2.collectResult as collectWithLoading
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.move.core.feature.onboarding.OnboardingStepAvatarViewModel

class DeleteAvatarCoroutine(private val viewModel: OnboardingStepAvatarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateAvatarUseCase.profileRepository.deleteAvatar().collectWithLoading(DeleteAvatarEmitter(viewModel.loading))
    }
}
