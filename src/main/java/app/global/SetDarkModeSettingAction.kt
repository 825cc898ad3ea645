/*
 * Writes the appearance's numeric setting under the dark mode key, for use inside a DataStore edit
 * block.
 */
package app.global

import androidx.datastore.preferences.core.MutablePreferences
import nu.veldezo.move.core.data.model.AppAppearance

internal fun MutablePreferences.setDarkModeSetting(value: AppAppearance) {
    this[AppPrefs.darkModeKey] = value.setting
}
