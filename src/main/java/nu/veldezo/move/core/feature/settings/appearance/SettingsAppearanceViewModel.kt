/*
 * Holds the app preferences and exposes their dark-mode flow as LiveData, which the appearance
 * screen observes and reads.
 */
package nu.veldezo.move.core.feature.settings.appearance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.global.AppPrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsAppearanceViewModel @Inject constructor(
    val prefs: AppPrefs
) : ViewModel() {
    val uiState = prefs.darkModeFlow.asLiveData()
}
