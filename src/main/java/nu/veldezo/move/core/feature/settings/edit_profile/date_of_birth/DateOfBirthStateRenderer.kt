/*
 * Pushes each view state from the date-of-birth view model into its fragment. While saving, the
 * save button is hidden but keeps its space and the progress view shows. The save button is
 * enabled only once a date is set.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import app.time.TimeFormatter
import java.time.format.FormatStyle

class DateOfBirthStateRenderer(
    private val fragment: EditProfileDateOfBirthFragment
) : (EditProfileDateOfBirthViewModel.ViewState) -> Unit {
    override fun invoke(viewState: EditProfileDateOfBirthViewModel.ViewState) {
        val isSaving = viewState.isLoading
        fragment.binding.saveButton.isInvisible = isSaving
        fragment.binding.saveProgress.isGone = !isSaving

        // A null date leaves the picker selection and the input text untouched, so the last shown
        // date stays on screen.
        viewState.dateOfBirth?.let { dateOfBirth ->
            val dateInMillis = TimeFormatter.toEpochMillis(dateOfBirth)
            fragment.datePickerBuilder.setSelection(dateInMillis)
            fragment.binding.dateOfBirthInput.setText(
                TimeFormatter.format(dateOfBirth, FormatStyle.SHORT)
            )
        }

        fragment.binding.saveButton.isEnabled =
            viewState.isDateSet
    }
}
