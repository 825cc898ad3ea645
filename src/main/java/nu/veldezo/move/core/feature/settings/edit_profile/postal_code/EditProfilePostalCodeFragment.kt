/*
 * Wires the postal-code edit screen to EditProfilePostalCodeViewModel. The input feeds text
 * through PostalCodeWatcher. The save button checks the current postalCodeState value again and
 * only then launches updatePostalCode. LiveData observers push saving progress, the stored postal
 * code, the error resource, validity and completion back into the views. Completion navigates up,
 * while the toolbar pops the back stack directly.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.postal_code

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import editprofile.postalcode.updatePostalCode
import editprofile.postalcode.ErrorTextBinder
import editprofile.postalcode.PostalCodeWatcher
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentEditProfilePostalCodeBinding
import quanebex.viewBinding

@AndroidEntryPoint
class EditProfilePostalCodeFragment : Hilt_EditProfilePostalCodeFragment(R.layout.fragment_edit_profile_postal_code) {

    val binding by viewBinding(FragmentEditProfilePostalCodeBinding::bind)

    val viewModel by viewModels<EditProfilePostalCodeViewModel>()

    val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        binding.postalCodeInput.addTextWatcher(
            PostalCodeWatcher(this)
        )

        binding.saveButton.setOnClickListener {
            // Checking validity again here keeps an empty, unchanged or non-matching value from
            // reaching updatePostalCode. The coroutine runs in the view model's scope, so it is
            // not cancelled when this view is destroyed.
            if (viewModel.validatePostalCode(viewModel.postalCodeState.value)) viewModel.viewModelScope.launch { viewModel.updatePostalCode() }
        }

        viewModel.isSaving.observe(viewLifecycleOwner) {
            binding.saveProgress.isVisible = it
        }

        viewModel.profile.observe(viewLifecycleOwner) {
            // Each profile emission replaces whatever the user has typed in the field.
            binding.postalCodeInput.setText(it.postalCode)
        }

        viewModel.errorResId.observe(viewLifecycleOwner) { resId ->
            ErrorTextBinder(this)(resId)
        }

        viewModel.postalCode.observe(viewLifecycleOwner) { isValid ->
            binding.saveButton.isEnabled = isValid
        }

        viewModel.saved.observe(viewLifecycleOwner) {
            navController.navigateUp()
        }
    }
}
