/*
 * Callback that converts a picked Long of milliseconds with toLocalDate and stores the date in the
 * view model's dateOfBirthFlow.
 */
package app.settings.dateofbirth

import app.time.toLocalDate
import nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthFragment

class DateOfBirthPickedHandler(private val fragment: EditProfileDateOfBirthFragment) : ((Long) -> Unit) {
    override fun invoke(millis: Long) {
        fragment.viewModel.dateOfBirthFlow.value = millis.toLocalDate()
    }
}
