/*
 * Shows the profile loading overlay while loading is true and hides it otherwise.
 */
package profile.handlers

import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.profile.ProfileFragment

class LoadingOverlayObserver(val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.profileLoadingOverlay.root.isVisible = loading
    }
}
