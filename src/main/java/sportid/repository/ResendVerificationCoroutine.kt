/*
 * Asks the auth API to resend the verification email for the untrimmed address and the app id,
 * returning the call's result.
 */
package sportid.repository

suspend fun SportIdRepository.resendVerificationCoroutine(email: String) =
    authApi.resendVerificationEmail(
        body = mapOf(
            "email" to email,
            "app" to appInfo.appId(),
        )
    )
