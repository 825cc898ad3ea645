/*
 * Suspends while the flow built around repository.retrieveLocation(locationId) is collected. No
 * success handler is passed, so nothing is done here with the result.
 */
package app.locationdetail

import app.listeners2.collectResult as collectAll
import nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel
import app.data.repository2.retrieveLocation
import app.util.AndroidUtils

suspend fun retrieveLocation(viewModel: LocationDetailViewModel, locationId: Int) {
    AndroidUtils.suspendFlow { viewModel.repository.retrieveLocation(locationId) }.collectAll()
}
