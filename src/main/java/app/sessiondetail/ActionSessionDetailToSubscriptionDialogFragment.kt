/*
 * Navigation action that opens the subscription dialog, passing the activity name, session id and
 * subscription state as Bundle arguments.
 */
package app.sessiondetail

import android.os.Bundle
import androidx.navigation.NavDirections as w_2
import nu.veldezo.move.blijvansport.R

data class ActionSessionDetailToSubscriptionDialogFragment(
    val activityName: String,
    val sessionId: Int,
    val isSubscribed: Boolean
) : w_2 {
    override val actionId: Int = R.id.action_sessionDetail_to_subscriptionDialogFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("sessionId", this.sessionId)
        result.putBoolean("isSubscribed", this.isSubscribed)
        result.putString("activityName", this.activityName)
        return result
    }


    /**
     * The hash is ((sessionId*31) + subscribed flag)*31 + name hash; for example, sessionId 2,
     * subscribed, and a name hash of 5 give (62+1)*31+5 = 1958.
     */
    override fun hashCode(): Int {
        var result = sessionId
        result = result * 31 + (if (isSubscribed) 1 else 0)
        result = result * 31 + activityName.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionSessionDetailToSubscriptionDialogFragment(sessionId=$sessionId, isSubscribed=$isSubscribed, activityName=$activityName)"
}
