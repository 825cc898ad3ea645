/*
 * Callback that navigates up when a save is reported, whatever the Boolean's value.
 */
package app.password

import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordFragment

class PasswordSavedLambda(private val fragment: EditProfilePasswordFragment) : Function1<Boolean, Unit> {

    override fun invoke(saved: Boolean) {
        fragment.navController.navigateUp()
    }
}
