package app.global

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class AppPrefs(context: Context) {

    private val dataStore = context.prefsDataStore

    /**
     * Both flows read the same DataStore data, so each re-emits on any key change.
     */
    val pushTokenFlow by lazy { PushTokenFlow(dataStore.data) }
    val darkModeFlow by lazy { DarkModeFlow(dataStore.data) }

    companion object {

        val pushTokenKey = stringPreferencesKey("push_token")
        val darkModeKey = intPreferencesKey("dark_mode_setting")
    }
}
