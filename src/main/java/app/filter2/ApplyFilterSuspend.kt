/*
 * Calls applyFilter on the view model's filter store in the caller's coroutine and passes the
 * resulting MoveActivityFilter straight to onResult.
 */
package app.filter2

import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesViewModel
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

suspend fun applyFilterSuspend(
    model: FilterActivitiesViewModel,
    onResult: (MoveActivityFilter) -> Unit
) {
    onResult.invoke(model.filterStore.applyFilter())
}
