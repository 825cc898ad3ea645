/*
 * Same steps as deleteProfile, but passes false to the syncer's logout.
 */
package settings

import nu.veldezo.move.core.feature.settings.SettingsViewModel
import quanebex.setTrue

suspend fun SettingsViewModel.logout() {
    loadingState.value = true

    syncer?.logout(false)

    pendingAction.setTrue()
}
