/*
 * Pushes a name that may be null from the model into the first name input's text.
 */
package app.register.bindings

import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialFirstNameTextListener(val fragment: MaterialRegisterFragment) :
    (String?) -> Unit {
    override fun invoke(value: String?) {
        fragment.binding.firstNameInput.setText(value)
    }
}
