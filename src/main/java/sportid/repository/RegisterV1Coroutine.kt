/*
 * Registers an account through version 1 of the auth API, saves the user from the response and
 * returns the token.
 */
package sportid.repository

import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.UserToken

suspend fun SportIdRepository.registerV1Coroutine(
    email: String,
    password: String,
    dateOfBirth: String,
    gender: Gender,
    country: String,
    firstName: String,
    lastName: String,
): UserToken {
    return authApi.registerV1(
        body = mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
            "date_of_birth" to dateOfBirth,
            "gender" to gender,
            "country" to country,
            "first_name" to firstName,
            "last_name" to lastName,
        )
    ).also { saveUser(it.user) }
}
