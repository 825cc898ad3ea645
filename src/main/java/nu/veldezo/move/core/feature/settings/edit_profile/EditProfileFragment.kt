/*
 * Shows profile settings as a list of buttons and sends each tap either to the avatar picker or to
 * a sub-screen. The view model is shared across the edit-profile navigation graph. The fragment
 * observes the view model's loading state and settings items and hands them to
 * LoadingOverlayVisibility and AvatarListUpdater. Avatars picked or deleted through
 * AvatarPhotoPicker are applied by running UpdateAvatarAction or DeleteAvatarAction in the view
 * model's scope.
 */
package nu.veldezo.move.core.feature.settings.edit_profile

import editprofile.DeleteAvatarAction
import editprofile.UpdateAvatarAction
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.auth.AvatarPhotoPicker
import dagger.hilt.android.AndroidEntryPoint
import editprofile.AvatarListUpdater
import editprofile.LoadingOverlayVisibility
import kotlinx.coroutines.launch
import navigation.lazyNavController as dashboardNavController
import app.listeners2.navigateSafe
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.settings.SettingsButtonAction
import settings.NoOpSwitchListener
import settings.SettingsAdapter
import quanebex.viewBinding

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(R.layout.fragment_edit_profile) {

    /**
     * The block detaches the adapter from the recycler; the adapter is a fragment field, so it
     * outlives each view the fragment creates.
     */
    val binding by viewBinding(ViewBinder) { recycler.adapter = null }
    private val viewModel by hiltNavGraphViewModels<EditProfileViewModel>(R.id.editProfileGraph)
    private val navController by dashboardNavController()
    /**
     * Built when the fragment is constructed. Both callbacks launch in the view model's scope, so
     * the avatar work is tied to the view model rather than to this view.
     */
    private val imagePicker: AvatarPhotoPicker = AvatarPhotoPicker(
        this,
        onImageSelected = { uri -> viewModel.viewModelScope.launch { UpdateAvatarAction(viewModel, uri)() } },
        onDeleteChosen = { viewModel.viewModelScope.launch { DeleteAvatarAction(viewModel)() } }
    )

    val adapter = SettingsAdapter(
        onButtonAction = ::handleButtonAction,
        onSwitchAction = NoOpSwitchListener
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }
        binding.recycler.adapter = adapter

        viewModel.loadingState.observe(viewLifecycleOwner, LoadingOverlayVisibility(this))
        viewModel.settingsItems.observe(viewLifecycleOwner, AvatarListUpdater(this))
    }

    /**
     * Only the actions listed here do something. IMAGE opens the source dialog, the rest navigate
     * with argument-free directions through navigateSafe, and any other action is ignored.
     */
    private fun handleButtonAction(action: SettingsButtonAction) {
        when (action) {
            SettingsButtonAction.IMAGE -> imagePicker.showSourceDialog(requireContext())

            SettingsButtonAction.NAME -> navController.navigateSafe(ActionOnlyNavDirections(R.id.action_editProfile_to_editProfileName))
            SettingsButtonAction.DATE_OF_BIRTH -> navController.navigateSafe(ActionOnlyNavDirections(R.id.action_editProfile_to_editProfileDateOfBirth))
            SettingsButtonAction.EMAIL -> navController.navigateSafe(ActionOnlyNavDirections(R.id.action_editProfile_to_editProfileEmail))
            SettingsButtonAction.PASSWORD -> navController.navigateSafe(ActionOnlyNavDirections(R.id.action_editProfile_to_editProfilePassword))
            SettingsButtonAction.NATIONALITY -> navController.navigateSafe(ActionOnlyNavDirections(R.id.action_editProfile_to_editProfileNationality))
            SettingsButtonAction.GENDER -> navController.navigateSafe(ActionOnlyNavDirections(R.id.action_editProfile_to_editProfileGender))
            SettingsButtonAction.POSTAL_CODE -> navController.navigateSafe(ActionOnlyNavDirections(R.id.action_editProfile_to_editProfilePostalCode))
            else -> Unit
        }
    }
}
