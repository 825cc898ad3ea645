/*
 * Looks up the clicked position in the current list and forwards the item only if it is a
 * RecommendedActivity.
 */
package recommended

import app.activity.model.RecommendedActivity

class ItemClickInvoker(private val adapter: RecommendedActivitiesAdapter) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        (adapter.currentList[position] as? RecommendedActivity)?.let {
            adapter.onItemClick(it)
        }
    }
}
