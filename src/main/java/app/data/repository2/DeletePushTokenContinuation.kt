/*
 * Asks the push token service to delete a token, sending it with the Android device type and the
 * configured app slug.
 */
package app.data.repository2

internal suspend fun deletePushTokenContinuation(repository: PushTokenRepository, token: String) {
    repository.pushTokenService.deletePushToken(
        buildMap {
            put("token", token)
            put("device", "android")
            put("app", repository.configBridge.appSlug())
        }
    )
}
