package activities

import app.ui.list.ListHeader
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.activities.ActivitiesFragment

class AllHeaderUpdate(private val fragment: ActivitiesFragment) : (List<MoveActivityItem>) -> Unit {
    override fun invoke(allActivities: List<MoveActivityItem>) = with(fragment) {
        // The loading row, which asks for the next page once shown, is there while another page exists.
        allActivitiesAdapter.submitItems(
            newItems = allActivities,
            loadingNext = viewModel.nextPage != null,
            header = ListHeader(R.string.activities_all_header),
        )
    }
}
