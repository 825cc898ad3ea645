package app.register.bindings

import nu.veldezo.sportid.register.VeldezoRegisterFragment

/**
 * Takes focus away from the email input when invoked; it takes no argument.
 */
class VeldezoClearFocusListener(val fragment: VeldezoRegisterFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.emailInput.clearFocus()
    }
}
