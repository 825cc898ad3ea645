/*
 * Maps an optional string resource id to the error text on the age input, resolving it through the
 * fragment.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialAgeErrorListener(val fragment: MaterialRegisterFragment) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        fragment.binding.ageInput.error = if (value != null) {
            fragment.getString(value)
        } else {
            // Null clears the error.
            null
        }
    }
}
