/*
 * On each page selection, sets avatarReady to true unless the first page is showing while the
 * intro can be skipped.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2
import nu.veldezo.move.core.feature.onboarding.OnboardingFragment

class OnboardingPageChangeCallback(private val fragment: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.avatarReady.value = position > 0 || !fragment.shouldSkipIntro()
    }
}
