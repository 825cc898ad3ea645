/*
 * Handles a back press: when the intro can be skipped it jumps the pager to its last page,
 * otherwise it navigates up.
 */
package app.onboarding

import nu.veldezo.move.core.feature.onboarding.OnboardingFragment

class BackPressedLambda(private val fragment: OnboardingFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (fragment.shouldSkipIntro()) {
            fragment.binding.onboardingPager.setCurrentItem(fragment.pagerAdapter.itemCount - 1)
            return
        }
        fragment.navController.navigateUp()
    }
}
