/*
 * Navigation directions from the profile screen to onboarding, where newProfile defaults to true
 * and is written to the arguments Bundle under "newProfile".
 */
package profile.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class ActionProfileToOnboarding(val newProfile: Boolean = true) : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_onboarding

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("newProfile", newProfile)
            return result
        }

}
