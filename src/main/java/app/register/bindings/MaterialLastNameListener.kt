/*
 * Forwards each last name string, with the literal last_name, to the view model's saved state.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialLastNameListener(val fragment: MaterialRegisterFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.viewModel.savedState.set(value, "last_name")
    }
}
