package nu.veldezo.move.core.feature.onboarding

import androidx.core.view.isVisible
import coil.load

class AvatarStateBinder(private val fragment: OnboardingStepAvatarFragment) :
    (OnboardingStepAvatarViewModel.ViewState) -> Unit {
    override fun invoke(it: OnboardingStepAvatarViewModel.ViewState) {
        fragment.binding.image.load(it.text) {
            crossfade(true)
        }
        fragment.binding.title.setText(it.titleRes)
        fragment.binding.description.setText(it.descriptionRes)
        fragment.binding.avatarProgress.isVisible = it.isLoading

        // Continue and avatarReady are both the inverse of isLoading, so they stay off while the
        // progress indicator is visible.
        fragment.onboardingViewModel.setContinueEnabled(!it.isLoading)

        fragment.onboardingViewModel.avatarReady.value = !it.isLoading
    }

}
