package settings

import nu.veldezo.move.core.feature.settings.SettingsSwitchAction

/** The settings rows' listener types, as SettingsAdapter passes them to the view holders. */
typealias CameraClickListener = (position: Int) -> Unit

typealias LocalSwitchListener = (SettingsSwitchAction, Boolean) -> Unit

typealias NotificationSwitchListener = (SettingsSwitchAction, Boolean) -> Unit
