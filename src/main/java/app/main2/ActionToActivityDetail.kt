package app.main2

import android.os.Bundle
import i1.w_2
import nu.veldezo.move.blijvansport.R

data class ActionToActivityDetail(
    val activityId: Int
) : w_2 {
    override fun b(): Int = R.id.action_to_activityDetail

    /**
     * Carries activityId under the key "activityId".
     */
    override fun a(): Bundle = Bundle().apply {
        putInt("activityId", this@ActionToActivityDetail.activityId)
    }
}
