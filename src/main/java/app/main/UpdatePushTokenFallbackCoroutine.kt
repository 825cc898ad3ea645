/*
 * Refreshes the stored push token, but only while a user is logged in.
 */
package app.main

import nu.veldezo.move.core.feature.main.MainViewModel

suspend fun updatePushTokenFallback(model: MainViewModel) {
    if (model.authentication.isLoggedIn()) {
        model.configStore.updatePushToken()
    }
}
