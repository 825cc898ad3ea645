/*
 * Loads every map marker through the repository, sends loading updates to mutableLoading and
 * stores the successful result in mutableFilters.
 */
package app.map

import app.util.AndroidUtils
import app.data.repository2.LocationRepositoryImpl
import app.data.repository2.retrieveAllMarkers
import app.listeners2.collectResult
import nu.veldezo.move.core.feature.map.MapViewModel

suspend fun MapViewModel.retrieveLocations() {
    // The cast throws ClassCastException unless locationRepository is a LocationRepositoryImpl.
    AndroidUtils.suspendFlow { (locationRepository as LocationRepositoryImpl).retrieveAllMarkers() }.collectResult(
        onLoading = mutableLoading::emit, onSuccess = {
        mutableFilters.value = it
    })
}
