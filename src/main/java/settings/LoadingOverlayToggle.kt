package settings

import androidx.core.view.isVisible
import nu.veldezo.move.core.feature.settings.SettingsFragment

/**
 * When this is used as the loading state listener for the settings view model,
 * it will show the loading overlay when loading and hide it when not loading
 */
class LoadingOverlayToggle(
    private val fragment: SettingsFragment,
) : (Boolean) -> Unit {

    /**
     * The overlay follows the flag exactly: true shows it and false hides it.
     */
    override fun invoke(isLoading: Boolean) {
        fragment.binding.settingsLoadingOverlay.root.isVisible = isLoading
    }
}
