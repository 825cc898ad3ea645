/*
 * Stores the push token string in preferences inside a DataStore edit block.
 */
package app.global

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setPushToken(value: String) {
    this[AppPrefs.pushTokenKey] = value
}
