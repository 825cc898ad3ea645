package app.main2

import android.os.Bundle
import i1.w_2
import nu.veldezo.move.blijvansport.R

data class ActionToOrganisationDetail(
    val organisationId: Int
) : w_2 {
    override fun b(): Int = R.id.action_to_organisationDetail

    /**
     * Carries organisationId under the key "organisationId".
     */
    override fun a(): Bundle = Bundle().apply {
        putInt("organisationId", this@ActionToOrganisationDetail.organisationId)
    }
}
