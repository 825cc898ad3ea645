package editgender

import android.view.MenuItem
import android.widget.PopupMenu
import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityFragment

/**
 * The nationality popup's item listener (kind 1, the one kind its screen passes): an item's id is
 * the index of its country in the fragment's sorted countries, and the pick becomes the selected
 * country.
 */
class MenuClickListener(
    val kind: Int,
    val fragment: EditProfileNationalityFragment
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.viewModel.selectedCountry.value = fragment.countries[item.itemId]
        return true
    }
}
