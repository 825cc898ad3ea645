/*
 * Navigation action from the subscription screen to its result screen. Its four values travel as
 * Bundle entries whose keys match the ones SubscriptionResultFragmentArgs.fromBundle reads on
 * arrival.
 */
package subscription

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.move.blijvansport.R

data class ActionSubscriptionToSubscriptionResult(
    val activityId: Int,

    val sessionId: Int,

    val isFree: Boolean,

    val externalUrl: String?
) : NavDirections {
    override val actionId: Int = R.id.action_subscription_to_subscriptionResult

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("activityId", this.activityId)
            result.putInt("sessionId", this.sessionId)
            result.putBoolean("isFree", this.isFree)
            // A null externalUrl is still stored under its key, so the receiving parser finds the
            // key and reads null.
            result.putString("externalUrl", this.externalUrl)
            return result
        }
}
