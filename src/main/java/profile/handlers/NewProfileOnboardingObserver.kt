/*
 * Opens onboarding with its default newProfile argument of true whenever the observed flag is
 * true, and does nothing for false.
 */
package profile.handlers

import nu.veldezo.move.core.feature.profile.ProfileFragment
import app.listeners2.navigateSafe as observeEvent

class NewProfileOnboardingObserver(val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(isNewProfile: Boolean) {
        if (isNewProfile) fragment.navigator.observeEvent(ActionProfileToOnboarding())
    }
}
