/*
 * Hands the optional resource id unchanged to the birth date input's own setError, without
 * resolving it to text here.
 */
package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoBirthErrorListener(val fragment: VeldezoRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.birthDateInput.setError(value)
    }
}
