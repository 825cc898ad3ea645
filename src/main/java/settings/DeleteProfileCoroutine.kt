/*
 * Shows loading, logs the syncer out with true, then flags pendingAction.
 */
package settings

import nu.veldezo.move.core.feature.settings.SettingsViewModel
import quanebex.setTrue

suspend fun SettingsViewModel.deleteProfile() {
    loadingState.value = true

    syncer?.logout(true)

    pendingAction.setTrue()
}
