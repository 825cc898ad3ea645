/*
 * Swaps the next and previous buttons for the loader while loading is true, and back again when it
 * is false.
 */
package app.onboarding

import nu.veldezo.move.core.feature.onboarding.OnboardingFragment

class LoadingStateLambda(private val fragment: OnboardingFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        with(fragment.binding) {
            // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE; INVISIBLE keeps the buttons' layout
            // space while they are hidden.
            onboardingNextButton.visibility = if (loading) 4 else 0
            onboardingPreviousButton.visibility = if (!loading) 0 else 4
            onboardingLoader.visibility = if (!loading) 8 else 0
        }
    }
}
