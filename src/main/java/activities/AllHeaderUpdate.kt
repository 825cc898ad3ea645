package activities

import app.ui.list.ListHeader
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment

class AllHeaderUpdate(private val fragment: ActivitiesFragment) : (List<MoveActivityItem>) -> Unit {
    override fun invoke(allActivities: List<MoveActivityItem>) = with(fragment) {
        // hasItems follows whether another page exists, not whether the current list is non-empty.
        allActivitiesAdapter.submitItems(
            items = allActivities,
            hasItems = viewModel.nextPage != null,
            listHeader = ListHeader(R.string.activities_all_header),
        )
    }
}
