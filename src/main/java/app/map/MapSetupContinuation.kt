/*
 * Suspends until the Google map is ready and connects it to a new cluster manager and marker
 * renderer, which are assigned to the delegate together with the map. It then waits for the map to
 * finish loading, fits the camera to the activity bounds and calls onMapReady. The first wait is
 * cancellable, but the load wait is not, so ensureActive stops onMapReady from running if the
 * coroutine was cancelled in the meantime.
 */
package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import nu.veldezo.move.core.feature.map.MapDelegate

suspend fun SupportMapFragment.setupMap(
    delegate: MapDelegate,
    showMyLocation: Boolean,
    selectedCameraPosition: CameraPosition?,
    activityBounds: LatLngBounds,
    onMapReady: () -> Unit,
) {
    val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
        getMapAsync { continuation.resume(it) }
    }

    map.apply {
        uiSettings.isMyLocationButtonEnabled = false
        // Turning on the location layer needs location permission; the built-in my-location button
        // stays hidden either way.
        isMyLocationEnabled = showMyLocation

        delegate.clusterManager = ClusterManager(delegate.fragment.requireContext(), this)
        delegate.clusterManager.renderer =
            MapMarkerClusterRenderer(delegate.fragment.requireContext(), this, delegate.clusterManager)
        delegate.clusterManager.setOnClusterItemClickListener(delegate::onClusterItemClick)

        setOnCameraIdleListener(delegate.clusterManager)

        setOnMarkerClickListener(delegate.clusterManager)

        delegate.mapView = this

        // The bounds update below needs a laid out map
        suspendCoroutine { continuation ->
            setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        if (selectedCameraPosition == null) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(activityBounds, 0))
        }
    }

    coroutineContext.ensureActive()

    onMapReady()
}
