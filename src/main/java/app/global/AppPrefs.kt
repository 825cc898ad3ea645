package app.global

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import nu.veldezo.move.core.data.model.AppAppearance

class AppPrefs(context: Context) {

    private val dataStore = context.prefsDataStore

    /**
     * Both flows read the same DataStore data, so each re-emits on any key change.
     */
    val pushTokenFlow by lazy { PushTokenFlow(dataStore.data) }
    val darkModeFlow by lazy { DarkModeFlow(dataStore.data) }

    /** Stores the push token; pushTokenFlow emits it from then on. */
    suspend fun setPushToken(token: String) {
        dataStore.edit { it.setPushToken(token) }
    }

    suspend fun pushToken(token: String) = setPushToken(token)

    /** Stores the chosen appearance; darkModeFlow emits it from then on. */
    suspend fun setDarkMode(appearance: AppAppearance) {
        dataStore.edit { it.setDarkModeSetting(appearance) }
    }

    companion object {

        val pushTokenKey = stringPreferencesKey("push_token")
        val darkModeKey = intPreferencesKey("dark_mode_setting")
    }
}
