/*
 * Sets the fragment's save button enabled state to the Boolean it is invoked with.
 */
package app.editprofile.email

import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailFragment

class SaveButtonEnabler(val fragment: EditProfileEmailFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.saveButton.isEnabled = enabled
    }
}
