/*
 * Packs an activity id and a session id into the action_to_sessionDetail navigation action, each
 * under its own bundle key.
 */
package app.main2

import android.os.Bundle
import androidx.navigation.NavDirections as w_2
import nu.veldezo.move.blijvansport.R

data class ActionToSessionDetail(
    val activityId: Int,
    val sessionId: Int
) : w_2 {
    override val actionId: Int = R.id.action_to_sessionDetail

    /**
     * A new bundle is built on every read of this property.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putInt("activityId", this@ActionToSessionDetail.activityId)
        putInt("sessionId", this@ActionToSessionDetail.sessionId)
    }
}
