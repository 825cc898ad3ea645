/*
 * Maps each preferences snapshot to an AppAppearance and passes it on to the downstream collector.
 */
package app.global

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.AppAppearance

class DarkModeCollector(private val downstream: FlowCollector<AppAppearance>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val setting = value[AppPrefs.darkModeKey] ?: -1
        // The stored number, or -1 when the key is absent, must equal some entry's setting;
        // otherwise SYSTEM is emitted.
        val displaySetting = AppAppearance.values().firstOrNull { it.setting == setting } ?: AppAppearance.SYSTEM
        downstream.emit(displaySetting)
    }
}
