/*
 * Submits items to the fragment's adapter, flagging that more pages exist whenever the view model
 * holds a non-null next page token.
 */
package app.recommended.activities

import nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesFragment

class RecommendedListUpdater(
    private val fragment: RecommendedActivitiesFragment,
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        fragment.adapter.submitItems(items, fragment.viewModel.nextPageToken != null)
    }
}
