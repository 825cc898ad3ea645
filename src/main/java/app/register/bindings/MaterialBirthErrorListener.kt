/*
 * Maps an optional string resource id to the error text on the birth date input.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialBirthErrorListener(val fragment: MaterialRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.birthDateInput.error = if (value != null) {
            fragment.getString(value)
        } else {
            // Null removes any error shown.
            null
        }
    }
}
