/*
 * Takes focus away from the age input when invoked; it takes no argument.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialClearFocusListener(val fragment: MaterialRegisterFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.ageInput.clearFocus()
    }
}
