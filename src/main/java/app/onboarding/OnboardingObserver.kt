/*
 * Observer that sets the next button's label from each non-null value, reading it as a number and
 * using it as a string resource id.
 */
package app.onboarding

import androidx.lifecycle.Observer
import nu.veldezo.move.core.feature.onboarding.OnboardingFragment

class OnboardingObserver<T>(private val fragment: OnboardingFragment) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) {
            // A value that is not a Number fails this cast with ClassCastException.
            val nextButtonText = (value as Number).toInt()
            fragment.binding.onboardingNextButton.setText(nextButtonText)
        }
    }
}
