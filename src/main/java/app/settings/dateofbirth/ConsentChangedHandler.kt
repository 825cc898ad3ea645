/*
 * Callback that ignores the consent status it gets and always navigates the fragment up through
 * argsDelegate's value.
 */
package app.settings.dateofbirth

import nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthFragment

class ConsentChangedHandler(private val fragment: EditProfileDateOfBirthFragment) : ((Boolean) -> Unit) {
    override fun invoke(status: Boolean) {
        fragment.argsDelegate.value.navigateUp()
    }
}
