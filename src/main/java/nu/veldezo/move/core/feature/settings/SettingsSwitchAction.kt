package nu.veldezo.move.core.feature.settings

import androidx.annotation.StringRes
import nu.veldezo.move.blijvansport.R

/**
 * Actions for a Settings switch
 *
 * @property titleRes The title
 */
enum class SettingsSwitchAction(
    @StringRes val titleRes: Int,
) {
    /**
     * Toggling it passes the new checked value to updateNewsletter.
     */
    NEWSLETTER(R.string.settings_newsletter),
}
