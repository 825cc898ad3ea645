/*
 * Requests activities filtered to one location id from the view model's repository. Only a
 * successful result is passed on, to RetrieveActivitiesCollector, which updates the view model's
 * list.
 */
package app.locationdetail

import app.listeners2.collectResult as collectResource
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel

suspend fun retrieveActivities(viewModel: LocationDetailViewModel, locationId: Int) {
    viewModel.activityRepository
        .getActivities(5, ActivityFilterQuery(location = locationId), null)
        .collectResource(onSuccess = {
            RetrieveActivitiesCollector(viewModel, it)
        })
}
