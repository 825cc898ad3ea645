/*
 * Builds time-range holders that receive the fragment's child fragment manager along with the
 * inflated layout.
 */
package app.filter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemFilterTimeRangeBinding
import app.filter.TimeRangeHolder
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment

class TimeRangeViewHolderFactory(
    private val fragment: FilterActivitiesFragment,
) : (ViewGroup) -> TimeRangeHolder {

    override fun invoke(parent: ViewGroup): TimeRangeHolder {
        // Read at each call rather than at construction, so each holder gets the manager the
        // fragment has at that moment.
        val fragmentManager = fragment.childFragmentManager
        val binding = ItemFilterTimeRangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeRangeHolder(binding, fragmentManager)
    }
}
