package app.map

import app.core.AndroidUtils
import app.data.repository2.LocationRepositoryImpl
import app.data.repository2.RetrieveAllMarkersCoroutine
import app.listeners2.ListenerHelper
import nu.veldezo.move.core.feature.map.MapViewModel

/**
 * Markers from the repository land in mutableFilters, and the loading state is emitted as
 * collection starts.
 */
suspend fun MapViewModel.retrieveLocations() {
    ListenerHelper.collect(
        flow = AndroidUtils.toFlow(RetrieveAllMarkersCoroutine(locationRepository as LocationRepositoryImpl, null)),
        startBlock = mutableLoading::emit
    ) {
        mutableFilters.value = it
    }
}
