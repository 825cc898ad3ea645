/*
 * Shows the clear icon at the end of the sports search input when asked to, and removes it
 * otherwise.
 */
package app.onboarding

import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsFragment

class SportsClearIconUpdater(
    private val fragment: OnboardingStepSportsFragment
) : (Boolean) -> Unit {

    override fun invoke(shouldShowClear: Boolean) {
        val inputView = fragment.binding.searchInput
        val endIcon = if (shouldShowClear) {
            // requireContext throws if the fragment is not attached, so this must run while it is.
            androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_input_clear)
        } else {
            null
        }
        inputView.setEndIcon(endIcon)
    }
}
