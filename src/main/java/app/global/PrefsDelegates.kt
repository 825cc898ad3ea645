/*
 * Declares a property delegate that gives Context a preferences DataStore stored in a file named
 * "prefs". Its IO work runs on a scope where one failed job does not cancel the others.
 */
package app.global

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Context.prefsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "prefs",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
)
