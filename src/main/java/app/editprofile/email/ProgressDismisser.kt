/*
 * Navigates the fragment up on every call, whatever the Boolean it receives.
 */
package app.editprofile.email

import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailFragment

class ProgressDismisser(val fragment: EditProfileEmailFragment) : (Boolean) -> Unit {
    override fun invoke(isSaving: Boolean) {
        fragment.navigator.navigateUp()
    }
}
