package app.locationdetail

import app.listeners2.collectResult as collectAll
import nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel

suspend fun retrieveLocation(viewModel: LocationDetailViewModel, locationId: Int) {
    // Suspends while the repository flow is collected. Its values are not used here.
    viewModel.repository.retrieveLocation(locationId).collectAll()
}
