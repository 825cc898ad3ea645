/*
 * Swaps the save button for a progress indicator while saving, and back afterwards.
 */
package app.password

import android.view.View
import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordFragment

class SaveButtonVisibilityLambda(private val fragment: EditProfilePasswordFragment) : Function1<Boolean, Unit> {

    override fun invoke(saving: Boolean) {
        // The button becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        fragment.binding.saveButton.visibility = if (saving) View.INVISIBLE else View.VISIBLE
        fragment.binding.saveProgress.visibility = if (saving) View.VISIBLE else View.GONE
    }
}
