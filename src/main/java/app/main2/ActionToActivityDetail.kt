/*
 * Packs an activity id into a navigation action whose arguments bundle stores it under the key
 * activityId.
 */
package app.main2

import android.os.Bundle
import androidx.navigation.NavDirections as w_2
import nu.veldezo.move.blijvansport.R

data class ActionToActivityDetail(
    val activityId: Int
) : w_2 {
    override val actionId: Int = R.id.action_to_activityDetail

    override val arguments: Bundle get() = Bundle().apply {
        putInt("activityId", this@ActionToActivityDetail.activityId)
    }
}
