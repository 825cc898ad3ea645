package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * The value is an optional string resource id for the email field's error.
 */
class VeldezoEmailErrorListener(val owner: VeldezoRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        owner.binding.email.setError(value)
    }
}
