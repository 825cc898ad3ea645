package editgender

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderFragment
import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityFragment

/**
 * The edit-profile popups' item listener: an item's id is the index of its choice in the fragment's
 * list. Kind 0 is the gender popup (ClickHandler 24): the pick becomes the selected gender; kind 1
 * (any other) the nationality popup: the pick becomes the selected country.
 */
class MenuClickListener(
    val kind: Int,
    val fragment: Fragment
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind == 0) {
            val genderFragment = fragment as EditProfileGenderFragment
            genderFragment.viewModel.onGenderSelected(genderFragment.genders[item.itemId])
        } else {
            val nationalityFragment = fragment as EditProfileNationalityFragment
            nationalityFragment.viewModel.selectedCountry.value = nationalityFragment.countries[item.itemId]
        }
        return true
    }
}
