/*
 * Lets the user change a password. The two text inputs feed the view model's password flows. The
 * save button runs updatePassword in viewModelScope while a progress view replaces the button.
 * Observers on the view model's LiveData enable the button and navigate back when a save event
 * fires.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.password

import app.password.updatePassword
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditProfilePasswordBinding
import kotlinx.coroutines.launch
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import quanebex.viewBinding

@AndroidEntryPoint(Fragment::class)
class EditProfilePasswordFragment : Hilt_EditProfilePasswordFragment(R.layout.fragment_edit_profile_password) {

    val viewModel by viewModels<EditProfilePasswordViewModel>()
    val navController by lazyNavController()

    val binding by viewBinding(FragmentEditProfilePasswordBinding::bind, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }

        // Each callback value overwrites the matching flow, which recomputes enableSaveButton.
        binding.oldPasswordInput.addTextWatcher { viewModel.oldPassword.value = it }
        binding.newPasswordInput.addTextWatcher { viewModel.newPassword.value = it }

        binding.saveButton.setOnClickListener {
            // Launched in viewModelScope rather than a view scope, so the call outlives view
            // recreation and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch {
                // The flag is true only while updatePassword is suspended, so the observer below
                // shows progress for exactly that span.
                viewModel.saveButtonEnabled.value = true
                updatePassword(viewModel)
                viewModel.saveButtonEnabled.value = false
            }
        }

        // Tied to viewLifecycleOwner so updates stop once the view is destroyed; isInvisible keeps
        // the button's layout space while the progress shows.
        viewModel.saveButtonEnabledData.observe(viewLifecycleOwner) {
            binding.saveProgress.isVisible = it
            binding.saveButton.isInvisible = it
        }

        viewModel.enableSaveButton.observe(viewLifecycleOwner) { binding.saveButton.isEnabled = it }

        // The event's Boolean value is ignored; any emission closes the screen.
        viewModel.saveEventData.observe(viewLifecycleOwner) { navController.navigateUp() }
    }
}
