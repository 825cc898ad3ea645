/*
 * Pushes each edit of the postal code field into the view model's postalCodeState in normalized
 * form.
 */
package editprofile.postalcode

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeFragment

class PostalCodeWatcher(private val fragment: EditProfilePostalCodeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // The text is trimmed, stripped of every space and uppercased; for example " 1234 ab "
        // becomes "1234AB", and a null editable gives "".
        fragment.viewModel.postalCodeState.value = editable?.toString().orEmpty().trim().replace(" ", "")
            .uppercase()
    }
}
