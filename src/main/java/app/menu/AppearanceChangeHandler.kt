package app.menu

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import nu.veldezo.move.core.data.model.AppAppearance
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceFragment

/**
 * The appearance screen's observer of the stored appearance: shows its name in the input and
 * applies its night mode to the app.
 */
class AppearanceChangeHandler(
    private val fragment: SettingsAppearanceFragment,
) : Observer<AppAppearance> {
    override fun onChanged(value: AppAppearance) {
        fragment.binding.appearanceInput.setText(fragment.getString(value.nameRes))
        AppCompatDelegate.setDefaultNightMode(value.setting)
    }
}
