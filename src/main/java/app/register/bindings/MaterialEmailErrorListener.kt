/*
 * Maps an optional string resource id to the error text on the email input.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialEmailErrorListener(val fragment: MaterialRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.emailInput.error = if (value != null) {
            fragment.getString(value)
        } else {
            // Null clears the error.
            null
        }
    }
}
