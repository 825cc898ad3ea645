/*
 * Opens the detail of one upcoming session from the activity detail screen, identified by the
 * activity id and the session's id.
 */
package app.activitydetail

import android.view.View
import app.activity.model.UpcomingSession
import app.listeners2.navigateSafe
import app.main2.ActionToSessionDetail
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment

/** The activity detail's upcoming-session card: opens that session's detail. */
class UpcomingSessionClickListener(
    private val fragment: ActivityDetailFragment,
    private val activityId: Int,
    private val session: UpcomingSession,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; the destination comes entirely from the constructor arguments.
     */
    override fun onClick(view: View) {
        fragment.navController.navigateSafe(ActionToSessionDetail(activityId, session.id))
    }
}
