package sportid.repository

import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.UserToken

/*
 * The account calls of the register and forgot-password forms as blocks for sportIdApiCall. The form
 * checks the fields it shows; a gender or country the form left empty fails here, which
 * sportIdApiCall turns into an error result.
 */

class RegisterV1Coroutine(
    private val repository: SportIdRepository,
    private val email: String,
    private val password: String,
    private val dateOfBirth: String,
    private val gender: Gender?,
    private val country: String?,
    private val firstName: String,
    private val lastName: String,
) : suspend () -> UserToken {
    override suspend fun invoke(): UserToken =
        repository.registerV1Coroutine(email, password, dateOfBirth, gender!!, country!!, firstName, lastName)
}

class RegisterV2Coroutine(
    private val repository: SportIdRepository,
    private val email: String,
    private val password: String,
    private val dateOfBirth: String,
    private val gender: Gender?,
    private val country: String?,
    private val firstName: String,
    private val lastName: String,
) : suspend () -> UserToken {
    override suspend fun invoke(): UserToken =
        repository.registerV2Coroutine(email, password, dateOfBirth, gender!!, country!!, firstName, lastName)
}

class ResetPasswordCoroutine(
    private val repository: SportIdRepository,
    private val email: String,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.resetPasswordCoroutine(email)
}
