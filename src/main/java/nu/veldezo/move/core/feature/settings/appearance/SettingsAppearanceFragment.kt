/*
 * Shows the stored appearance setting and lets the user pick another from a popup menu. The view
 * model exposes the dark-mode preference as LiveData. A tap on the input reads that LiveData's
 * latest value and builds one checkable menu item per AppAppearance entry. Menu clicks go to
 * MenuItemClickListener, and every emitted value is handed to AppearanceChangeHandler.
 */
package nu.veldezo.move.core.feature.settings.appearance

import android.net.Uri
import android.os.Bundle
import android.widget.PopupMenu
import android.view.View
import androidx.fragment.app.viewModels
import app.menu.AppearanceChangeHandler
import app.menu.MenuItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import navigation.lazyNavController as dashboardNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.AppAppearance
import quanebex.viewBinding

@AndroidEntryPoint
class SettingsAppearanceFragment : Hilt_SettingsAppearanceFragment(R.layout.fragment_settings_appearance) {

    val binding by viewBinding(ViewBinder)
    val viewModel by viewModels<SettingsAppearanceViewModel>()
    private val navController by dashboardNavController()
    val appearances = AppAppearance.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }
        binding.appearanceInput.setOnClickListener {
            viewModel.uiState.value?.let {
                // A value not found in appearances gives -1, which is clamped to 0, so the first
                // entry is shown as checked.
                val selectedIndex = max(0, appearances.indexOf(it))

                PopupMenu(requireContext(), binding.appearanceInput).apply {
                    appearances.forEachIndexed { index, appearance ->
                        menu.add(0, index, index, getString(appearance.nameRes)).isChecked = index == selectedIndex
                    }
                    // This makes group 0 exclusive, so only one item shows a check; each item's id
                    // is its index into appearances.
                    menu.setGroupCheckable(0, true, true)
                    setOnMenuItemClickListener(MenuItemClickListener(0, this@SettingsAppearanceFragment))
                }.show()
            }
        }

        viewModel.uiState.observe(viewLifecycleOwner, AppearanceChangeHandler(this))
    }
}
