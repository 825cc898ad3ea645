/*
 * Turns each preferences snapshot into the stored push token. It emits an empty string when no
 * token has been saved.
 */
package app.global

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PushTokenCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val value = value[AppPrefs.pushTokenKey] ?: ""
        downstream.emit(value)
    }
}
