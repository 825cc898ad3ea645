package app.nationality

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityFragment

/**
 * The nationality screen's clicks: kind 0 is the toolbar's up button, kind 1 the save button, which
 * sends the picked country through [UpdateGenderAction].
 */
class NationalityClickListener(
    val fragment: EditProfileNationalityFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.navigator.navigateUp()
        } else {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { UpdateGenderAction(viewModel)() }
        }
    }
}
