package profile.handlers

import nu.veldezo.move.core.feature.profile.ProfileFragment
import util.observeEvent

class NewProfileOnboardingObserver(val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(isNewProfile: Boolean) {
        // Every emission navigates to onboarding with newProfile = true, whatever the flag holds.
        fragment.navigator.observeEvent(ActionProfileToOnboarding())
    }
}
