/*
 * Sets up a Google map in the delegate's container. It adds a SupportMapFragment, suspends until
 * the map object is delivered and again until the map has loaded, then hands the map to the
 * controller, turns off the listed UI controls, routes camera events to the controller and frames
 * the camera on a fixed box. onReady runs last, and only if the caller's scope is still active.
 */
package app.global

import app.location.filter.PickLocationMapController
import androidx.fragment.app.commit
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MoveMapInitAction(
    private val delegate: BaseMapDelegate,
    private val onReady: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val mapFragment = SupportMapFragment.newInstance(
            GoogleMapOptions().zOrderOnTop(true),
        )

        delegate.fragment.childFragmentManager.commit {
            add(delegate.containerId, mapFragment)
        }

        // Inside this lambda, delegate is the continuation and not the class field.
        val map = suspendCancellableCoroutine<GoogleMap> { delegate ->
            mapFragment.getMapAsync {
                delegate.resume(it)
            }
        }

        // Wait until the map has finished loading before configuring it
        suspendCoroutine<Unit> { delegate ->
            map.setOnMapLoadedCallback {
                delegate.resume(Unit)
            }
        }

        (delegate as PickLocationMapController).apply {
            this.map = map

            map.apply {
                uiSettings.apply {
                    isZoomControlsEnabled = false
                    isMapToolbarEnabled = false
                    isTiltGesturesEnabled = false
                    isCompassEnabled = false
                }

                // Each camera callback forwards to the method of the same name on the controller.
                setOnCameraMoveStartedListener { onCameraMoveStarted() }
                setOnCameraIdleListener { onCameraIdle() }
                setOnCameraMoveListener { onCameraMove() }
                // Padding 0 fits the bounding box right to the edges of the map view.
                moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds(
                    LatLng(50.780315, 3.313860),
                    LatLng(53.634723, 7.275086),
                ), 0))
            }
        }

        // Throws CancellationException if the scope was cancelled during the waits, so onReady is
        // skipped.
        scope.ensureActive()
        onReady()
    }
}
