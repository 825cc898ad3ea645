/*
 * Maps an optional string resource id to the error text on the password input.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialPasswordErrorListener(val fragment: MaterialRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.passwordInput.error = if (value != null) {
            fragment.getString(value)
        } else {
            // Null clears the error and leaves the field unmarked.
            null
        }
    }
}
