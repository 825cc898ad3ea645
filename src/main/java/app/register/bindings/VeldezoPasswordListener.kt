/*
 * Forwards each password string, with the literal password, to the view model's saved state.
 */
package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoPasswordListener(val fragment: VeldezoRegisterFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.viewModel.savedState.set(value, "password")
    }
}
