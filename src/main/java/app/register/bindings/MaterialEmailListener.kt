/*
 * Copies each email string it receives straight into the view model's email property.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialEmailListener(val fragment: MaterialRegisterFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.viewModel.email = value
    }
}
