/*
 * Navigation action from the subscription result screen back to the subscription screen. It packs
 * the activity, the session and the free flag into a Bundle under fixed keys that the
 * destination's argument parser reads.
 */
package subscription

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class ActionSubscriptionResultToSubscription(
    val activityId: Int,

    val sessionId: Int,

    val isFree: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionResult_to_subscription

    /**
     * A new Bundle is built on every read, and isFree is written even when it keeps its default of
     * false.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("activityId", this.activityId)
            result.putInt("sessionId", this.sessionId)
            result.putBoolean("isFree", this.isFree)
            return result
        }
}
