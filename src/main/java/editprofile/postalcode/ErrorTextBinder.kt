/*
 * Shows a string resource as the postal code field's error, or removes it on null, enabling the
 * error only for non-empty text.
 */
package editprofile.postalcode

import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeFragment

class ErrorTextBinder(private val fragment: EditProfilePostalCodeFragment) : (Int?) -> Unit {
    override fun invoke(errorRes: Int?) {
        val input = fragment.binding.postalCodeInput
        input.errorText = errorRes?.let { fragment.getString(it) }
        input.setErrorEnabled(!input.errorText.isNullOrEmpty())
    }
}
