/*
 * Lets the user pick a gender from a list dialog and save it, drawing the form from the view
 * model's state. Tapping the input builds labels from the `Gender` values and passes the tapped
 * entry to `onGenderSelected`. The save button calls `onSave`. Each `viewState` update swaps the
 * button for a progress bar, fills in the text and enables saving, and every save event goes back
 * one screen.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.gender

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentEditProfileGenderBinding
import nu.veldezo.shared.data.model.Gender
import quanebex.viewBinding

@AndroidEntryPoint
class EditProfileGenderFragment : Hilt_EditProfileGenderFragment(R.layout.fragment_edit_profile_gender) {

    val binding by viewBinding(FragmentEditProfileGenderBinding::bind)
    val viewModel by viewModels<EditProfileGenderViewModel>()
    val navController by lazyNavController()

    /**
     * Dialog labels and the lookup by tapped index both use this array, so index i always maps
     * back to the gender whose label was shown at i.
     */
    val genders = Gender.values()

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }

        binding.genderInput.setOnClickListener {
            // The labels are rebuilt on every tap in the same order as `genders`.
            val selectedGender = genders.map { getString(it.translatedName) }.toTypedArray()

            AlertDialog.Builder(requireContext())
                .setItems(selectedGender) { _, i -> viewModel.onGenderSelected(genders[i]) }
                .create()
                .show()
        }

        binding.saveButton.setOnClickListener { viewModel.onSave() }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.saveButton.isInvisible = viewState.isLoading
            binding.saveProgress.isGone = !viewState.isLoading

            // A null gender clears the field instead of leaving old text.
            viewState.gender?.let {
                binding.genderInput.setText(getString(it.translatedName))
            } ?: binding.genderInput.setText("")
            binding.saveButton.isEnabled = viewState.canSave
        }

        // The Boolean payload is not read, so any emission navigates up.
        viewModel.saveEvent.observe(viewLifecycleOwner) { saved ->
            navController.navigateUp()
        }
    }

}
