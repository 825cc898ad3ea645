/*
 * Opens email verification when an email comes back and ignores null, unlike EmailResultHandler,
 * which reloads the profile on null.
 */
package profile.handlers

import nu.veldezo.move.core.feature.profile.ProfileFragment
import app.listeners2.navigateSafe as observeEvent

class EmailVerificationResultHandler(val fragment: ProfileFragment) : (String?) -> Unit {
    override fun invoke(email: String?) {
        if (email != null) {
            fragment.navigator.observeEvent(ActionProfileToEmailVerification(email))
        }
    }
}
