/*
 * Replaces the sports list of an activity filter with the given options, selected or not, leaving
 * other fields as they were.
 */
package app.filter2

import app.filter.model.FilterOption
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class SportsFilterUpdate(
    private val sports: List<FilterOption>,
) : (MoveActivityFilter) -> MoveActivityFilter {

    override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
        return existingFilter.copy(sports = sports)
    }
}
