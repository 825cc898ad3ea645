/*
 * Forwards each last name string, with the literal last_name, to the view model's saved state.
 */
package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoLastNameListener(val fragment: VeldezoRegisterFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.viewModel.savedState.set(value, "last_name")
    }
}
