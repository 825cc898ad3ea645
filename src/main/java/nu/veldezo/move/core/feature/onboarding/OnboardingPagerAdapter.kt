/*
 * Builds the onboarding page order once, as a list of fragment factories, and ViewPager2 sizes and
 * creates its pages from that list. Without avatar steps there are five pages; with them, postal
 * code goes before sports, and avatar and finished pages follow, giving eight.
 */
package nu.veldezo.move.core.feature.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(
    fragment: OnboardingFragment,
    showAvatarSteps: Boolean,
) : FragmentStateAdapter(fragment) {

    private val pages = mutableListOf<() -> Fragment>(
        { OnboardingStepLocationFragment.newInstance() },
        { OnboardingStepTrainingTypeFragment.newInstance() },
        { OnboardingStepGroupSizeFragment.newInstance() },
        { OnboardingStepPersonalityFragment.newInstance() },
    ).also { pages ->
        if (showAvatarSteps) {
            pages += { OnboardingStepPostalCodeFragment.newInstance() }
        }
        pages += { OnboardingStepSportsFragment.newInstance() }

        if (showAvatarSteps) {
            pages += { OnboardingStepAvatarFragment.newInstance() }
            pages += { OnboardingStepFinishedFragment.newInstance() }
        }
    }

    override fun getItemCount(): Int = pages.size

    /**
     * Each call runs the factory for that position, so every request builds a new fragment
     * instance.
     */
    override fun createFragment(position: Int): Fragment = pages[position]()
}
