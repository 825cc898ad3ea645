package nu.veldezo.move.core.feature.settings.appearance

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.menu.AppearanceChangeHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import navigation.lazyNavController as dashboardNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.data.model.AppAppearance
import quanebex.viewBinding

@AndroidEntryPoint
class SettingsAppearanceFragment : Hilt_SettingsAppearanceFragment(R.layout.fragment_settings_appearance) {

    private val binding by viewBinding(ViewBinder)
    private val viewModel by viewModels<SettingsAppearanceViewModel>()
    private val navController by dashboardNavController()
    private val appearances = AppAppearance.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp() }
        binding.appearanceInput.setOnClickListener {
            // Before the preference flow has emitted, uiState has no value and the click does
            // nothing.
            viewModel.uiState.value?.let {
                // indexOf gives -1 when the stored appearance is not among the values, so clamp it
                // to 0 and the selector always gets a valid index (-1 becomes 0).
                val selectedIndex = max(0, appearances.indexOf(it.appearance))

                navController.navigate(
                    Uri.Builder()
                        .scheme("move")
                        .path("selector")
                        .appendQueryParameter("title", getString(R.string.settings_general_appearance_label))
                        .appendQueryParameter("options", appearances.map { getString(it.stringRes) }.joinToString(";"))
                        .appendQueryParameter("selected", "$selectedIndex")
                        .build()
                )
            }
        }

        viewModel.uiState.observe(viewLifecycleOwner, AppearanceChangeHandler(this))
    }
}
