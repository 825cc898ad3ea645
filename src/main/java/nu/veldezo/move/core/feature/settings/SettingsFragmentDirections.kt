/*
 * Builds the settings screen's one navigation action, to onboarding, with newProfile false unless
 * the caller passes true.
 */
package nu.veldezo.move.core.feature.settings

import androidx.navigation.NavDirections
import settings.ActionSettingsToOnboarding

/** The settings overview's navigation actions (safe-args style). */
class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsToOnboarding(newProfile: Boolean = false): NavDirections = ActionSettingsToOnboarding(newProfile)
    }
}
