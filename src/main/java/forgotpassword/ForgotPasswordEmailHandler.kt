/*
 * Callback that forwards each entered email string to the forgot-password fragment's view model.
 */
package forgotpassword

import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment

class ForgotPasswordEmailHandler(private val fragment: MaterialForgotPasswordFragment) : (String) -> Unit {

    override fun invoke(email: String) {
        fragment.viewModel.setEmail(email)
    }
}
