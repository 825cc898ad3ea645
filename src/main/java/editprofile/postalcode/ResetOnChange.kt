/*
 * Navigates up each time it is invoked, whether the flag is true or false.
 */
package editprofile.postalcode

import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeFragment

class ResetOnChange(private val fragment: EditProfilePostalCodeFragment) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        fragment.navController.navigateUp()
    }
}
