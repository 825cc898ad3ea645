/*
 * Navigation action to the subscription screen; each read of arguments builds a new Bundle holding
 * activityId, sessionId and isFree under keys that match the property names.
 */
package app.sessiondetail

import android.os.Bundle
import androidx.navigation.NavDirections as w_2
import nu.veldezo.move.blijvansport.R

data class ActionSessionDetailToSubscription(
    val activityId: Int,
    val sessionId: Int,
    val isFree: Boolean
) : w_2 {

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("activityId", this.activityId)
        result.putInt("sessionId", this.sessionId)
        result.putBoolean("isFree", this.isFree)
        return result
    }

    override val actionId: Int = R.id.action_sessionDetail_to_subscription
}
