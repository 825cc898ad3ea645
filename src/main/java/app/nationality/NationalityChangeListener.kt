/*
 * Function object that navigates the fragment up whenever it is invoked, ignoring its Boolean
 * argument.
 */
package app.nationality

import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityFragment

class NationalityChangeListener(
    val fragment: EditProfileNationalityFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        fragment.navigator.navigateUp()
    }
}
