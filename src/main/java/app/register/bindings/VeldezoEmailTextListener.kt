/*
 * Puts an email that may be null from the model into the email input's text.
 */
package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

class VeldezoEmailTextListener(val fragment: VeldezoRegisterFragment) :
    (String?) -> Unit {
    override fun invoke(value: String?) {
        fragment.binding.emailInput.setText(value)
    }
}
