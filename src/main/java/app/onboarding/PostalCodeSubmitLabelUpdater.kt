/*
 * Switches the postal code step's action label between skip and next depending on whether any
 * postal code text is present.
 */
package app.onboarding

import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.onboarding.OnboardingStepPostalCodeFragment

class PostalCodeSubmitLabelUpdater(
    private val fragment: OnboardingStepPostalCodeFragment
) : (String) -> Unit {

    override fun invoke(value: String) {
        val viewModel = fragment.onboardingViewModel
        // Whitespace-only input still counts as non-empty here and selects next.
        val stringRes = if (value.isEmpty()) R.string.general_skip else R.string.general_next
        viewModel.setCurrentStep(stringRes)
    }
}
