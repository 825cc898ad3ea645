package settings

import nu.veldezo.move.core.feature.settings.SettingsSwitchAction

/**
 * Switch listener that ignores every switch change
 */
val NoOpSwitchListener: (SettingsSwitchAction, Boolean) -> Unit = { _, _ -> /* No-op */ }
