/*
 * Forwards each first name string, together with the literal first_name, to the view model's saved
 * state.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialFirstNameListener(val fragment: MaterialRegisterFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        // Value first, key second
        fragment.viewModel.savedState.set(value, "first_name")
    }
}
