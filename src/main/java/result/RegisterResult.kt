package result

import nu.veldezo.shared.data.model.NetworkError

/** How a SportID login ended: signed in, signed in but the email still needs verifying, or failed. */
sealed class RegisterResult {
    object Success : RegisterResult()

    data class VerificationRequired(val email: String) : RegisterResult()

    data class Failure(val error: NetworkError?) : RegisterResult()
}
