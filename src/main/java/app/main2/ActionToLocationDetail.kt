/*
 * Packs a location id into the action_to_locationDetail navigation action, stored in its arguments
 * under the key locationId.
 */
package app.main2

import android.os.Bundle
import androidx.navigation.NavDirections as w_2
import nu.veldezo.move.blijvansport.R

data class ActionToLocationDetail(
    val locationId: Int
) : w_2 {
    override val actionId: Int = R.id.action_to_locationDetail

    override val arguments: Bundle get() = Bundle().apply {
        putInt("locationId", this@ActionToLocationDetail.locationId)
    }
}
