/*
 * Sends the access and refresh tokens, untrimmed, to the version 2 logout call.
 */
package sportid.repository

suspend fun SportIdRepository.logoutV2Coroutine(token: String, refreshToken: String) {
    authApi.logoutV2(mapOf("token" to token, "refresh_token" to refreshToken))
}
