/*
 * Callback that enables or disables the password screen's save button to match the Boolean it
 * receives.
 */
package app.password

import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordFragment

class SaveButtonEnabledLambda(private val fragment: EditProfilePasswordFragment) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        fragment.binding.saveButton.isEnabled = enabled
    }
}
