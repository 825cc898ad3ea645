package dateofbirth

import android.view.View
import androidx.lifecycle.viewModelScope
import app.settings.dateofbirth.updateDateOfBirth
import kotlinx.coroutines.launch
import nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthFragment

/**
 * The date-of-birth screen's clicks: kind 0 is the toolbar's up button, kind 1 the save button,
 * which sends the picked date through [updateDateOfBirth].
 */
class DateOfBirthClickListener(
    val fragment: EditProfileDateOfBirthFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.argsDelegate.value.navigateUp()
        } else {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { updateDateOfBirth(viewModel) }
        }
    }
}
