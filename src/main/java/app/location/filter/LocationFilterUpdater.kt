/*
 * Function object that returns a copy of the given filter whose distance is the view model's
 * current range, which may be null.
 */
package app.location.filter

import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class LocationFilterUpdater(private val viewModel: nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel) :
    (MoveActivityFilter) -> MoveActivityFilter {
    override fun invoke(existing: MoveActivityFilter) = existing.copy(
        distance = viewModel.range.value
    )
}
