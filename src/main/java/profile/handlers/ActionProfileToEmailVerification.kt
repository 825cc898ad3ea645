/*
 * Navigation directions from the profile screen to email verification, carrying the email address
 * in the arguments Bundle under the key "email".
 */
package profile.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class ActionProfileToEmailVerification(val email: String) : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_emailVerification

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", email)
            return result
        }
}
