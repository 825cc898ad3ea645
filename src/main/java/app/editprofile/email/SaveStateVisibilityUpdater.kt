/*
 * Swaps the save button for the progress view: true hides the button but keeps its space, false
 * removes the progress from layout.
 */
package app.editprofile.email

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailFragment

class SaveStateVisibilityUpdater(val fragment: EditProfileEmailFragment) : (Boolean) -> Unit {
    override fun invoke(saving: Boolean) {
        with(fragment.binding) {
            saveButton.isInvisible = saving
            saveProgress.isGone = !saving
        }
    }
}
