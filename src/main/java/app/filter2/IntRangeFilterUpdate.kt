package app.filter2

import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class IntRangeFilterUpdate(
    private val intRange: Pair<Int, Int>?,
) : (MoveActivityFilter) -> MoveActivityFilter {

    override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
        // The pair replaces the duration range; other fields are kept.
        return existingFilter.copy(activityDuration = intRange)
    }
}
