/*
 * Wires the edit-email screen's views to its view model. Typed text goes in through a text
 * watcher. The save button starts an update only when the current email passes the view model's
 * check. Four observers, tied to the view lifecycle, react to the saving flag, the loaded profile,
 * email validity and one-shot events.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.email

import app.editprofile.email.updateEmail
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import databinding.FragmentEditProfileEmailBinding
import app.editprofile.email.EmailTextObserver
import app.editprofile.email.EmailTextWatcher
import app.editprofile.email.ProgressDismisser
import app.editprofile.email.SaveButtonEnabler
import app.editprofile.email.SaveStateVisibilityUpdater
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import quanebex.viewBinding

class EditProfileEmailFragment : Hilt_EditProfileEmailFragment(R.layout.fragment_edit_profile_email) {

    val binding by viewBinding(FragmentEditProfileEmailBinding::bind, null)
    val viewModel: EditProfileEmailViewModel by viewModels()

    val navigator by lazyNavController()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.toolbar.setNavigationOnClickListener {
            navigator.navigateUp()
        }

        binding.emailInput.addTextWatcher(EmailTextWatcher(this))

        // The save runs only when the current email is a valid new address. It is launched in the
        // view model's scope, so it can outlive this fragment's view.
        binding.saveButton.setOnClickListener { if (viewModel.isValidNewEmail(viewModel.emailState.value)) viewModel.viewModelScope.launch { viewModel.updateEmail() } }

        viewModel.isSavingLiveData.observe(viewLifecycleOwner, SaveStateVisibilityUpdater(this))
        viewModel.profileLiveData.observe(viewLifecycleOwner, EmailTextObserver(this))
        viewModel.emailValidLiveData.observe(viewLifecycleOwner, SaveButtonEnabler(this))
        viewModel.events.observe(viewLifecycleOwner, ProgressDismisser(this))
    }
}
