/*
 * Sends the access and refresh tokens, untrimmed, to the version 1 logout call.
 */
package sportid.repository

suspend fun SportIdRepository.logoutV1Coroutine(token: String, refreshToken: String) {
    authApi.logoutV1(
        mapOf("token" to token, "refresh_token" to refreshToken)
    )
}
