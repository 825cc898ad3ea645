/*
 * Sets the time range of an activity filter. The pair cannot be null, so this update never clears
 * the range, and its order is not checked.
 */
package app.filter2

import java.time.LocalTime
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class TimeRangeFilterUpdate(
    private val timeRange: Pair<LocalTime, LocalTime>,
) : (MoveActivityFilter) -> MoveActivityFilter {

    override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
        return existingFilter.copy(timeRange = timeRange)
    }
}
