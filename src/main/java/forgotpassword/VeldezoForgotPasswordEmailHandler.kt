/*
 * Callback that forwards each entered email string to the Veldezo forgot-password fragment's view
 * model.
 */
package forgotpassword

import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment

class VeldezoForgotPasswordEmailHandler(
    private val fragment: VeldezoForgotPasswordFragment
) : (String) -> Unit {

    override fun invoke(email: String) {
        fragment.viewModel.setEmail(email)
    }
}
