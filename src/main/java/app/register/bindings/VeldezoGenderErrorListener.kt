/*
 * Passes the optional resource id unchanged to the gender input's own setError, with no getString
 * here.
 */
package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoGenderErrorListener(val fragment: VeldezoRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.genderInput.setError(value)
    }
}
