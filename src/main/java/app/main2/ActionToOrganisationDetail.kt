/*
 * Packs an organisation id into the action_to_organisationDetail navigation action; its arguments
 * bundle holds it under the key organisationId.
 */
package app.main2

import android.os.Bundle
import androidx.navigation.NavDirections as w_2
import nu.veldezo.move.blijvansport.R

data class ActionToOrganisationDetail(
    val organisationId: Int
) : w_2 {
    override val actionId: Int = R.id.action_to_organisationDetail

    override val arguments: Bundle get() = Bundle().apply {
        putInt("organisationId", this@ActionToOrganisationDetail.organisationId)
    }
}
