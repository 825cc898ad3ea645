/*
 * On click, shows the fragment's authentication over the hosting activity with
 * EmailVerificationResultHandler, so a returned email opens verification and null does nothing,
 * then tracks ProfileClickRegistrationEvent.
 */
package profile.handlers

import analytics.events.ProfileClickRegistrationEvent
import nu.veldezo.move.core.feature.profile.ProfileFragment

class LogoutClickHandler(val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(startedByUser: Boolean) {
        fragment.authentication.show(
            fragment.requireActivity(),
            EmailVerificationResultHandler(fragment)
        )

        fragment.tracker.track(ProfileClickRegistrationEvent)
    }
}
