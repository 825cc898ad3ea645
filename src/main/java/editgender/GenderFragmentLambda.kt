/*
 * Navigates the gender edit screen up whenever the callback gets a Boolean, whatever its value.
 */
package editgender

import nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderFragment

class GenderFragmentLambda(private val fragment: EditProfileGenderFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Boolean)
        fragment.navController.navigateUp()
    }
}
