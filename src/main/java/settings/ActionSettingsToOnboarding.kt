package settings

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class ActionSettingsToOnboarding(
    val newProfile: Boolean = false,
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_settings_to_onboarding
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the onboarding destination reads.
        result.putBoolean("newProfile", this.newProfile)
        return result
    }
}
