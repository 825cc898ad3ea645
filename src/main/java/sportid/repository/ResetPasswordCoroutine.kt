/*
 * Asks the auth API for a password reset for the untrimmed email and the app id, ignoring the
 * response.
 */
package sportid.repository

suspend fun SportIdRepository.resetPasswordCoroutine(email: String) {
    authApi.requestPasswordReset(
        mapOf(
            "email" to email,
            "app" to appInfo.appId(),
        )
    )
}
