/*
 * On a login click, attaches the fragment's authentication to the hosting activity with
 * EmailResultHandler as the result handler, then tracks ProfileClickLoginEvent.
 */
package profile.handlers

import analytics.events.ProfileClickLoginEvent
import nu.veldezo.move.core.feature.profile.ProfileFragment

class LoginClickHandler(val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(startedByUser: Boolean) {
        fragment.authentication.attach(
            fragment.requireActivity(),
            EmailResultHandler(fragment)
        )

        fragment.tracker.track(ProfileClickLoginEvent)
    }
}
