/*
 * Sends a token update to the push token service, tagged with the Android device and configured
 * app slug, and returns its result.
 */
package app.data.repository2

internal suspend fun updatePushTokenContinuation(repository: PushTokenRepository, token: String) =
    repository.pushTokenService.updatePushToken(
        buildMap {
            put("token", token)
            put("device", "android")
            put("app", repository.configBridge.appSlug())
        }
    )
