/*
 * Navigation action to the onboarding destination, carrying one boolean argument under the key
 * newProfile, which defaults to false.
 */
package settings

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class ActionSettingsToOnboarding(
    val newProfile: Boolean = false,
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_settings_to_onboarding
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("newProfile", this.newProfile)
        return result
    }
}
