/*
 * Shows a nationality picker in which a popup menu lists the countries sorted by display name.
 * Clicks on the toolbar, the country input and the save button go to listener objects that receive
 * this fragment. The view model's viewState sets the input text, the save button state and the
 * progress visibility. Its saved event pops the back stack.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.nationality

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import app.country.CountryData
import app.nationality.NationalityClickListener
import editgender.MenuClickListener
import listeners.ClickHandler
import navigation.lazyNavController as appNavigator
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentEditProfileNationalityBinding
import quanebex.createHighlightedText
import quanebex.getBodyTextAppearance
import quanebex.getTypeface
import quanebex.viewBinding

class EditProfileNationalityFragment : Hilt_EditProfileNationalityFragment(R.layout.fragment_edit_profile_nationality) {

    /**
     * The block passed to viewBinding sets popupMenu to null, so the fragment stops holding the
     * menu anchored to countryInput.
     */
    private val binding by viewBinding(FragmentEditProfileNationalityBinding::bind) { popupMenu = null }
    val viewModel: EditProfileNationalityViewModel by viewModels()
    val navigator by appNavigator()
    /**
     * Menu item ids are indexes into this sorted list, so changing the sort changes which country
     * each id refers to.
     */
    val countries = CountryData.countryList.sortedBy { it.getDisplayCountry2() }

    var popupMenu: PopupMenu? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The menu is rebuilt on every onViewCreated, anchored to the current binding's
        // countryInput.
        popupMenu = PopupMenu(requireContext(), binding.countryInput).apply {
            // Each item's id and order both equal its index, so the third sorted country gets id 2
            // and order 2.
            countries.forEachIndexed { index, item ->
                menu.add(
                    0,
                    index,
                    index,
                    requireContext().createHighlightedText(
                        item.getDisplayCountry2(),
                        requireContext().getTypeface(requireContext().getBodyTextAppearance())
                    )
                )
            }

            setOnMenuItemClickListener(MenuClickListener(1, this@EditProfileNationalityFragment))
        }

        binding.toolbar.setNavigationOnClickListener(
            NationalityClickListener(
                this,
                0
            )
        )
        binding.countryInput.setOnClickListener(ClickHandler(26, this))
        binding.saveButton.setOnClickListener(
            NationalityClickListener(
                this,
                1
            )
        )

        // Update view on each view state
        viewModel.viewState.observe(viewLifecycleOwner) {
            // The save button stays invisible but keeps its layout space while the progress
            // indicator shows, and the two swap back once saving ends.
            binding.saveButton.isInvisible = it.isSaving
            binding.saveProgress.isGone = !it.isSaving

            // An empty string clears the field when neither a selection nor a profile country
            // exists.
            binding.countryInput.setText(it.country?.getDisplayCountry2() ?: "")

            binding.saveButton.isEnabled = it.isSaveEnabled

        }

        // Pop the back stack after saving
        viewModel.saved.observe(viewLifecycleOwner) {
            navigator.popBackStack()
        }

    }
}
