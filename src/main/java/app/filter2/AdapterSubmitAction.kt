/*
 * Pushes each new list of filter items into the fragment's adapter with submitList, replacing what
 * it shows.
 */
package app.filter2

import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment
import app.filter.model.FilterItem

class AdapterSubmitAction(
    private val fragment: FilterActivitiesFragment
) : Function1<List<FilterItem<*>>, Unit> {

    override fun invoke(state: List<FilterItem<*>>) {
        fragment.adapter.submitList(state)
    }
}
