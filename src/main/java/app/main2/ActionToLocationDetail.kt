package app.main2

import android.os.Bundle
import i1.w_2
import nu.veldezo.move.blijvansport.R

data class ActionToLocationDetail(
    val locationId: Int
) : w_2 {
    override fun b(): Int = R.id.action_to_locationDetail

    /**
     * Carries locationId under the key "locationId".
     */
    override fun a(): Bundle = Bundle().apply {
        putInt("locationId", this@ActionToLocationDetail.locationId)
    }
}
