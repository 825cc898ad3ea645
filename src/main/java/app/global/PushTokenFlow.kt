/*
 * Cold flow of the push token; every collect subscribes to the preferences flow through a new
 * PushTokenCollector.
 */
package app.global

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PushTokenFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PushTokenCollector(collector))
    }
}
