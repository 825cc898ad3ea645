/*
 * Shows the notifications settings screen from fragment_settings_notifications. It binds that
 * layout lazily and gets SettingsViewModel from the settings navigation graph's scope, not from
 * the fragment itself.
 */
package nu.veldezo.move.core.feature.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController as fragmentLazy
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentSettingsNotificationsBinding
import nu.veldezo.move.core.feature.settings.SettingsViewModel
import quanebex.viewBinding

@AndroidEntryPoint
class SettingsNotificationsFragment :
    Hilt_SettingsNotificationsFragment(R.layout.fragment_settings_notifications) {
    /**
     * Binds to the view already inflated from the layout passed to the superclass constructor, so
     * that layout and this binding class must match.
     */
    private val binding by viewBinding(FragmentSettingsNotificationsBinding::bind)

    // Shared with the other screens of the settings navigation graph
    private val viewModel: SettingsViewModel by hiltNavGraphViewModels(R.id.settingsGraph)

    private val lazyValue by fragmentLazy()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
