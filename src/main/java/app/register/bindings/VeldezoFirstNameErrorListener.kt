/*
 * Passes the optional resource id unchanged to the first name view's own setError, with no
 * getString here.
 */
package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoFirstNameErrorListener(val fragment: VeldezoRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.firstName.setError(value)
    }
}
