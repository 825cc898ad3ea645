/*
 * Shows or hides the age container according to a Boolean.
 */
package app.register.bindings

import androidx.core.view.isVisible
import nu.veldezo.sportid.register.MaterialRegisterFragment

class MaterialAgeVisibilityListener(val fragment: MaterialRegisterFragment) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // False sets it to gone, so it takes no layout space.
        fragment.binding.ageContainer.isVisible = value
    }
}
