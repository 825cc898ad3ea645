/*
 * Deletes the stored push token: reads its current value once from preferences and collects the
 * repository's delete flow so the request runs.
 */
package app.push

import app.data.network.collect
import app.data.repository2.PushTokenRepository
import app.global.AppPrefs
import kotlinx.coroutines.flow.first

class DeletePushTokenUseCase(
    private val tokenRepository: PushTokenRepository,
    private val prefs: AppPrefs,
) {
    suspend operator fun invoke() {
        val oldToken = prefs.pushTokenFlow.first()
        // Nothing to delete when no token was stored
        if (oldToken.isEmpty()) return

        tokenRepository.deletePushToken(oldToken).collect()
    }
}
