/*
 * Shows the settings screen as a list and turns each row click or switch toggle into navigation,
 * an opened URL, a confirmation dialog or a coroutine on the shared view model. Rows come from the
 * view model's settingsItems LiveData and are handed to a SettingsAdapter. The adapter calls back
 * into handleButtonAction and handleSwitchAction. Logout and profile deletion run only after a
 * dialog confirms them. Their outcome comes back through pendingActionView, which
 * SettingsRefreshHandler handles.
 */
package nu.veldezo.move.core.feature.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import config.ConfigBridge
import navigation.lazyNavController
import app.listeners2.navigateSafe as safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentSettingsBinding
import quanebex.openUrlInFragment
import quanebex.viewBinding
import session.LogoutHandler
import settings.SettingsAdapter
import settings.SettingsRefreshHandler
import settings.deleteProfile
import settings.logout
import settings.showEmailDialog as showEmailDialogEvent
import settings.updateNewsletter

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    /**
     * The lambda given to viewBinding clears the recycler's adapter. Because adapter is a fragment
     * field that lives longer than any one view, this detaches it from the old RecyclerView
     * whenever viewBinding runs the lambda.
     */
    val binding by viewBinding(FragmentSettingsBinding::bind) { settingsRecycler.adapter = null }

    @Inject lateinit var configBridge: ConfigBridge

    /**
     * The view model is scoped to the settingsGraph back stack entry, so destinations inside that
     * graph share one instance. The lookup throws if this fragment is not inside that graph.
     */
    private val viewModel: SettingsViewModel by hiltNavGraphViewModels(R.id.settingsGraph)

    val navController by lazyNavController()

    /**
     * The adapter is created once per fragment instance and is attached again in each
     * onViewCreated.
     */
    val adapter = SettingsAdapter(::handleButtonAction, ::handleSwitchAction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.settingsToolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        binding.settingsRecycler.adapter = adapter
        // syncer becomes null when the hosting activity does not implement LogoutHandler. It is
        // set again every time the view is created.
        viewModel.syncer = activity as? LogoutHandler

        viewModel.loading.observe(viewLifecycleOwner) { state ->
            binding.settingsLoadingOverlay.root.isVisible = state
        }
        // pendingActionView fires once logout or profile deletion has run: the settings are left.
        viewModel.pendingActionView.observe(viewLifecycleOwner) { pendingPosition ->
            SettingsRefreshHandler(this)(pendingPosition)
        }
        viewModel.settingsItems.observe(viewLifecycleOwner) { settingsItems ->
            adapter.submitList(settingsItems)
        }
    }

    /**
     * Handle a click on a button in the Settings overview page
     *
     * Most action just open a different page, which is done using the Navigation Graph
     */
    private fun handleButtonAction(action: SettingsButtonAction) {
        when (action) {
            SettingsButtonAction.EDIT_PROFILE -> navController.safeNavigate(R.id.action_settings_to_editProfile)
            SettingsButtonAction.PREFERENCES -> navController.safeNavigate(SettingsFragmentDirections.actionSettingsToOnboarding())
            SettingsButtonAction.NOTIFICATIONS -> navController.safeNavigate(R.id.action_settings_to_settingsNotifications)
            SettingsButtonAction.LOG_OUT -> showLogoutDialog()
            SettingsButtonAction.FEATURES -> TODO()
            SettingsButtonAction.APPEARANCE -> navController.safeNavigate(R.id.action_settings_to_settingsAppearance)
            SettingsButtonAction.PRIVACY_POLICY ->
                openUrlInFragment(getString(R.string.privacy_policy_url))

            // The context is taken before launch because the coroutine runs in viewModelScope,
            // which can outlive the fragment. A requireContext call made later inside it would
            // throw if the fragment had detached by then.
            SettingsButtonAction.FEEDBACK -> {
                val context = requireContext()
                viewModel.viewModelScope.launch { viewModel.showEmailDialogEvent(context) }
            }

            SettingsButtonAction.TERMS_OF_USE ->
                openUrlInFragment(getString(R.string.terms_conditions_url))

            // The config bridge is called before the URL is opened, and the same order holds for
            // NEWS.
            SettingsButtonAction.FAQ -> {
                configBridge.showFaq()
                openUrlInFragment("https://app.customer.example/veelgesteldevragen")
            }

            SettingsButtonAction.NEWS -> {
                configBridge.showNews()
                openUrlInFragment("https://app.customer.example/nieuws")
            }

            SettingsButtonAction.DELETE_PROFILE -> showDeleteProfileDialog()

            else -> {} // do nothing
        }
    }

    /**
     * Handle a toggle of a switch in the Settings overview page
     */
    private fun handleSwitchAction(action: SettingsSwitchAction, checked: Boolean) {
        when (action) {
            SettingsSwitchAction.NEWSLETTER -> {
                // The work is launched in viewModelScope rather than in a view scope, so the
                // update keeps running if the user leaves the screen.
                viewModel.viewModelScope.launch { viewModel.updateNewsletter(checked) }
            }
        }
    }

    /**
     * Show a dialog asking the user to log out - logout becomes effective on confirmation
     */
    private fun showLogoutDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_logout_dialog_title)
            .setMessage(R.string.settings_logout_dialog_message)
            .setPositiveButton(R.string.general_yes) { dialog, _ ->
                viewModel.viewModelScope.launch { viewModel.logout() }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.general_no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        dialog.show()
    }

    /**
     * Show a dialog asking the user to delete their profile - deletion becomes effective on confirmation
     */
    private fun showDeleteProfileDialog() {
        // This follows the same pattern as showLogoutDialog. Nothing is deleted unless the
        // positive button is pressed; pressing the negative button only dismisses the dialog.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_delete_profile_dialog_title)
            .setMessage(R.string.settings_delete_profile_dialog_message)
            .setPositiveButton(R.string.general_yes) { dialog, _ ->
                viewModel.viewModelScope.launch { viewModel.deleteProfile() }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.general_no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        dialog.show()
    }
}
