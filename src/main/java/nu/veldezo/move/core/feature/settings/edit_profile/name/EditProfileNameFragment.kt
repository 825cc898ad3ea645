/*
 * Screen for editing the profile's first and last name. Text watchers copy each edit into the view
 * model's name flows. The profile observer fills the inputs. The save button sends the flow values
 * to saveProfile. Save state drives the button and progress view, and a true save result navigates
 * up.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.name

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentEditProfileNameBinding
import quanebex.viewBinding

@AndroidEntryPoint
class EditProfileNameFragment : Hilt_EditProfileNameFragment(R.layout.fragment_edit_profile_name) {

    val binding by viewBinding(FragmentEditProfileNameBinding::bind)

    val viewModel by viewModels<EditProfileNameViewModel>()

    private val navController by lazyNavController()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.toolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }

        binding.firstNameInput.addTextWatcher {
            viewModel.firstName.value = it
        }

        binding.lastNameInput.addTextWatcher {
            viewModel.lastName.value = it
        }

        // The names are read from the view model flows rather than the inputs, so they match what
        // the text watchers last wrote.
        binding.saveButton.setOnClickListener {
            viewModel.saveProfile(
                firstName = viewModel.firstName.value,
                lastName = viewModel.lastName.value,
            )
        }

        // While a save runs, the button is disabled and the progress view is shown.
        viewModel.isSaveInProgress.observe(viewLifecycleOwner) { inProgress ->
            binding.saveButton.isEnabled = !inProgress
            binding.saveProgress.isVisible = inProgress
        }

        // A null profile clears both inputs to empty strings.
        // Names already in the view model (typed, or shown before the view was recreated) stay.
        viewModel.profile.observe(viewLifecycleOwner, Observer { profile ->
            val shown = viewModel.firstName.value.isNotEmpty() || viewModel.lastName.value.isNotEmpty()
            // shown is true if either name is non-empty, so typed "Ann" with an empty last name
            // keeps "Ann" and "" even when a profile "Bo Lee" arrives.
            binding.firstNameInput.value = if (shown) viewModel.firstName.value else profile?.firstName ?: ""
            binding.lastNameInput.value = if (shown) viewModel.lastName.value else profile?.lastName ?: ""
        })

        viewModel.canSave.observe(viewLifecycleOwner) { canSave ->
            binding.saveButton.isEnabled = canSave
        }

        // Only true navigates up, and the view model posts true only after updateName finishes
        // without error.
        viewModel.canSaveData.observe(viewLifecycleOwner) { canSave ->
            if (canSave) {
                navController.navigateUp()
            }
        }

    }

}
