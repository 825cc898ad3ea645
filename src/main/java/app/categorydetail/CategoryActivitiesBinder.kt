package app.categorydetail

import app.activities.adapter.ActivitiesAdapter
import app.ui.list.ListEmptyState
import app.ui.list.ListHeader
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.category_detail.CategoryDetailFragment

/**
 * Observer callback that pushes the current list of loaded
 * activities into [adapter][ActivitiesAdapter].
 *
 * Passes along whether a next page exists, as well as the
 * "all activities" section header and the empty state.
 */
class CategoryActivitiesBinder(
    private val fragment: CategoryDetailFragment
) : (Any?) -> Unit {

    override fun invoke(activities: Any?) {
        // Callers must pass a List; null or any other type fails this cast and throws. hasMore is
        // read now, so nextPage must be updated before the list is emitted.
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.submitItems(
            newItems = activities as List<Any>,
            loadingNext = fragment.viewModel.nextPage != null,
            header = ListHeader(R.string.category_detail_all_activities_header),
            emptyState = ListEmptyState(
                R.string.activities_all_empty_title,
                R.string.category_detail_empty_description
            )
        )
    }
}
