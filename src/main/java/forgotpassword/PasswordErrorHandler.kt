/*
 * Shows the string for an error resource id on the email input; a null id makes the let yield
 * null, which clears the error.
 */
package forgotpassword

import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment

class PasswordErrorHandler(private val fragment: MaterialForgotPasswordFragment) : (Int?) -> Unit {

    override fun invoke(errorRes: Int?) {
        fragment.binding.emailInput.error = errorRes?.let {
            fragment.getString(it)
        }
    }
}
