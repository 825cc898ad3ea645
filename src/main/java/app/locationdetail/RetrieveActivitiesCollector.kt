package app.locationdetail

import app.mapper.ActivityMappers
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel
import nu.veldezo.shared.data.model.PagedCollection

fun RetrieveActivitiesCollector(
    viewModel: LocationDetailViewModel,
    it: PagedCollection<ListedActivityDTO>
) {
    // Replaces the flow value with this page's data only. Earlier items are not kept.
    viewModel.activitiesFlow.value = it.data.map(ActivityMappers::fromDto)
}
