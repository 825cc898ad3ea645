/*
 * Sets the save button's enabled state to the given boolean each time it is invoked.
 */
package editprofile.postalcode

import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeFragment

class SaveEnabledBinder(private val fragment: EditProfilePostalCodeFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.saveButton.isEnabled = enabled
    }
}
