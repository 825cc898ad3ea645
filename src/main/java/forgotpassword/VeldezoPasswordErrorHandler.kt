/*
 * Passes the error resource id, which may be null, straight to the email input's own setError on
 * the Veldezo forgot-password fragment.
 */
package forgotpassword

import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment

class VeldezoPasswordErrorHandler(private val fragment: VeldezoForgotPasswordFragment) : (Int?) -> Unit {

    override fun invoke(errorRes: Int?) {
        fragment.binding.emailInput.setError(errorRes)
    }
}
