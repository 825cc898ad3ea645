package settings

import nu.veldezo.move.core.feature.settings.SettingsFragment

/**
 * Every refresh emission calls through the lazily created back stack entry.
 */
class SettingsRefreshHandler(
    private val fragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(isRefreshing: Boolean) {
        // The emitted value itself is not used
        fragment.navController.popBackStack()
    }
}
