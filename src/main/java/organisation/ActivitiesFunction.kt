/*
 * Forwards each received activity list unchanged to the fragment's adapter through submitItems, so
 * the organisation detail screen's list shows it.
 */
package organisation

import app.activity.model.ListedActivity as ActivityItem
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment

class ActivitiesFunction(
    private val fragment: OrganisationDetailFragment
) : (List<ActivityItem>) -> Unit {
    override operator fun invoke(value: List<ActivityItem>) {
        fragment.adapter.submitItems(value)
    }
}
