/*
 * Gives each onboarding step fragment a companion newInstance that calls its no-argument
 * constructor, so pages are built without arguments.
 */
package nu.veldezo.move.core.feature.onboarding

/** The onboarding pages, as OnboardingPagerAdapter creates them. */
fun OnboardingStepLocationFragment.Companion.newInstance() = OnboardingStepLocationFragment()

fun OnboardingStepTrainingTypeFragment.Companion.newInstance() = OnboardingStepTrainingTypeFragment()

fun OnboardingStepGroupSizeFragment.Companion.newInstance() = OnboardingStepGroupSizeFragment()

fun OnboardingStepPersonalityFragment.Companion.newInstance() = OnboardingStepPersonalityFragment()

fun OnboardingStepPostalCodeFragment.Companion.newInstance() = OnboardingStepPostalCodeFragment()

fun OnboardingStepSportsFragment.Companion.newInstance() = OnboardingStepSportsFragment()

fun OnboardingStepAvatarFragment.Companion.newInstance() = OnboardingStepAvatarFragment()

/**
 * Each call returns a new fragment; nothing here caches or shares instances.
 */
fun OnboardingStepFinishedFragment.Companion.newInstance() = OnboardingStepFinishedFragment()
