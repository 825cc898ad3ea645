/*
 * Registers an account through version 2 of the auth API, saves the user from the response and
 * returns the token.
 */
package sportid.repository

import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.UserToken

suspend fun SportIdRepository.registerV2Coroutine(
    email: String,
    password: String,
    dateOfBirth: String,
    gender: Gender,
    country: String,
    firstName: String,
    lastName: String,
): UserToken {
    // The body has the same fields as version 1 plus an app entry from appInfo; only email and
    // password are trimmed.
    return authApi.registerV2(
        body = mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
            "date_of_birth" to dateOfBirth,
            "gender" to gender,
            "country" to country,
            "first_name" to firstName,
            "last_name" to lastName,
            "app" to appInfo.appId(),
        )
    ).also { saveUser(it.user) }
}
