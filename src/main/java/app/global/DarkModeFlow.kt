/*
 * Cold flow of the appearance setting: each collect subscribes to the preferences flow through a
 * new DarkModeCollector, so it emits once per preferences emission.
 */
package app.global

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.move.core.data.model.AppAppearance

class DarkModeFlow(private val upstream: Flow<Preferences>) : Flow<AppAppearance> {

    override suspend fun collect(collector: FlowCollector<AppAppearance>) {
        upstream.collect(DarkModeCollector(collector))
    }
}
