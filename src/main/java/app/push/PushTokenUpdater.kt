/*
 * Sends the device's push token to the backend. The stored token is read first, and only when it
 * is empty is a fresh one fetched from Firebase Messaging and saved to prefs. The value is then
 * logged and passed to the repository, whose result is collected.
 */
package app.push

import app.data.repository2.PushTokenRepository
import app.global.AppPrefs
import app.listeners2.collectResult
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class PushTokenUpdater(
    private val remote: PushTokenRepository,
    private val prefs: AppPrefs
) {
    /**
     * Update the push token from previous or newly generated value
     */
    suspend fun updatePushToken() {
        try {
            var value = prefs.pushTokenFlow.first()

            if (value.isEmpty()) {
                val freshToken = FirebaseMessaging.getInstance().token.await()
                prefs.pushToken(freshToken)
                value = freshToken
            }

            Timber.d("PUSH_TOKEN: %s", value)

            remote.updatePushToken(value).collectResult()
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate; other failures are
            // only logged.
            if (e is CancellationException) throw e
            Timber.e(e)
        }
    }
}
