/*
 * Callback that enables or disables the onboarding fragment's next button to match the boolean it
 * is given.
 */
package app.onboarding

import nu.veldezo.move.core.feature.onboarding.OnboardingFragment

class NextButtonEnabledLambda(private val fragment: OnboardingFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.onboardingNextButton.isEnabled = enabled
    }
}
