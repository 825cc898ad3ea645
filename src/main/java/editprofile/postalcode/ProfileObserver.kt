/*
 * Fills the postal code field from each non-null profile; a null profile leaves the field
 * unchanged.
 */
package editprofile.postalcode

import androidx.lifecycle.Observer
import app.activity.model.Profile
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeFragment

class ProfileObserver(private val fragment: EditProfilePostalCodeFragment) : Observer<Profile?> {
    override fun onChanged(value: Profile?) {
        value?.let {
            fragment.binding.postalCodeInput.setText(it.postalCode)
        }
    }
}
