package activities

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.listeners2.navigateSafe
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment

/**
 * The Activities home's toolbar bell (kind 0) opens the notifications; its map button (kind 1) the
 * map of locations.
 */
class ClickHandler(private val fragment: ActivitiesFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val actionId = when (kind) {
            0 -> R.id.action_activities_to_notifications
            else -> R.id.action_activities_to_map
        }
        fragment.navController.navigateSafe(ActionOnlyNavDirections(actionId))
    }
}
