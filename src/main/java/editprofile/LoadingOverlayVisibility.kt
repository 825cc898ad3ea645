package editprofile

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.settings.edit_profile.EditProfileFragment

/**
 * Update loading overlay based on new loading state of data
 */
class LoadingOverlayVisibility(val fragment: EditProfileFragment) : (Boolean) -> Unit {
    /**
     * Shows the overlay while loading and hides it as soon as loading ends.
     */
    override fun invoke(isLoading: Boolean) {
        val view: View = fragment.binding.editProfileLoadingOverlay.root
        view.isVisible = isLoading
    }
}
