/*
 * Swaps the save button for a progress indicator while saving; isInvisible keeps the button's
 * layout space, so nearby views stay put.
 */
package editprofile.postalcode

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeFragment

class SaveButtonVisibility(private val fragment: EditProfilePostalCodeFragment) : (Boolean) -> Unit {
    override fun invoke(isSaving: Boolean) {
        fragment.binding.saveButton.isInvisible = isSaving
        fragment.binding.saveProgress.isVisible = isSaving
    }
}
