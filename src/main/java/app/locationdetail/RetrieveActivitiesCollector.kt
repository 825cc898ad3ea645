/*
 * Turns one page of activity DTOs into ListedActivity models and makes them the new activitiesFlow
 * value. Each page replaces the earlier list instead of being appended to it.
 */
package app.locationdetail

import mapper.toListedActivity
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel
import nu.veldezo.shared.data.model.PagedCollection

fun RetrieveActivitiesCollector(
    viewModel: LocationDetailViewModel,
    it: PagedCollection<ActivityDTO>
) {
    viewModel.activitiesFlow.value = it.items.map { dto -> dto.toListedActivity() }
}
