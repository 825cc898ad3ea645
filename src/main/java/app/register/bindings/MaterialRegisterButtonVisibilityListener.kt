/*
 * Swaps the register button and its progress indicator from one Boolean, so only one of the two is
 * shown.
 */
package app.register.bindings

import androidx.core.view.isGone
import androidx.core.view.isVisible
import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialRegisterButtonVisibilityListener(val fragment: MaterialRegisterFragment) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // While loading, the progress indicator replaces the button
        fragment.binding.registerButton.isVisible = !value
        // For example, true hides the button (gone) and shows the progress, while false does the
        // reverse.
        fragment.binding.registerButtonProgress.isGone = !value
    }
}
