/*
 * Detaches the chip list's adapter from a sports-step binding, passed as the sports fragment's
 * view-destroy callback.
 */
package nu.veldezo.move.core.feature.onboarding

import nu.veldezo.move.core.databinding.FragmentOnboardingStepSportsBinding

internal object AdapterClearer : (FragmentOnboardingStepSportsBinding) -> Unit {
    override fun invoke(binding: FragmentOnboardingStepSportsBinding) {
        binding.chipRecycler.adapter = null
    }
}
