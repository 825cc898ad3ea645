/*
 * Passes the optional resource id unchanged to the password input's own setError, with no
 * getString here.
 */
package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoPasswordErrorListener(val fragment: VeldezoRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.passwordInput.setError(value)
    }
}
