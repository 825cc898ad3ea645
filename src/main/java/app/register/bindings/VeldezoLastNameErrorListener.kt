/*
 * Passes the optional resource id unchanged to the last name input's own setError, with no
 * getString here.
 */
package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoLastNameErrorListener(val fragment: VeldezoRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.lastNameInput.setError(value)
    }
}
