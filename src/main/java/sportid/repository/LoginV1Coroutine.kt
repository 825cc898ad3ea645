/*
 * Logs in through version 1 of the auth API with trimmed email and password, saves the returned
 * user, then returns the token.
 */
package sportid.repository

import nu.veldezo.sportid.data.model.UserToken

suspend fun SportIdRepository.loginV1Coroutine(email: String, password: String): UserToken {
    return authApi.loginV1(
        body = mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
        )
    ).also { saveUser(it.user) }
}
