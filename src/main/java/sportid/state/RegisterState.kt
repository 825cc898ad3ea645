package sportid.state

/** How a SportID registration ended: signed in, or created but waiting for [Error.email] to be verified. */
sealed class RegisterState {
    object Success : RegisterState()

    data class Error(val email: String) : RegisterState()
}
