/*
 * Shows one location on a small, non-interactive Google map inside a fragment and forwards taps on
 * it to onClick. init must run first: it places a lite-mode SupportMapFragment in the container,
 * waits until the map is ready and loaded, locks down its UI, stores it in map and then calls
 * onReady. Until then map is null, so addMarker, showLocation and moveTo have no effect.
 * openNavigation needs no map and hands a position to an external directions intent.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.activity.model.MarkerLocation
import app.binding.MarkerBinding
import app.listeners2.startIntentOrNotify as showError
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import android.widget.ImageView
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.move.blijvansport.R

class DetailScreenMapDelegate(
    private val fragment: Fragment,
    private val containerViewId: Int,
    private val onClick: (Int, LatLng) -> Unit,
) {
    /**
     * Set only by init, once the map has loaded.
     */
    var map: GoogleMap? = null

    /** The marker addMarker added last, so a caller can remove it. */
    var marker: Marker? = null

    fun addMarker(iconResId: Int, position: LatLng) {
        // With no ready map there is nothing to draw on, so the call is dropped and marker keeps
        // its previous value.
        val mapInstance = map ?: return

        val options = MarkerOptions().apply {
            position(position)
            val markerView = MarkerBinding.inflate(fragment.layoutInflater).apply {
                (icon as ImageView).setImageResource(iconResId)
            }.root
            // Renders the marker layout into the marker's icon
            icon(BitmapDescriptorFactory.fromBitmap(IconGenerator(fragment.requireContext()).apply {
                // With no background, the bitmap shows only the inflated marker layout.
                setBackground(null)
                setContentView(markerView)
            }.makeIcon()))
            // Puts the bottom centre of the icon on the position, so the tip of the pin marks the
            // spot.
            anchor(0.5f, 1.0f)
        }
        marker = mapInstance.addMarker(options)
    }

    fun init(onReady: () -> Unit) {
        // Tied to the view lifecycle, so this work is cancelled when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The block runs only while the view is at least RESUMED and pauses if it drops below
            // that.
            fragment.viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                val options = GoogleMapOptions().apply { liteMode(true) }
                val mapFragment = SupportMapFragment.newInstance(options)
                fragment.childFragmentManager.beginTransaction().apply {
                    replace(containerViewId, mapFragment)
                    commit()
                }

                // Suspends until getMapAsync delivers the GoogleMap.
                val googleMap: GoogleMap = suspendCancellableCoroutine { cont ->
                    mapFragment.getMapAsync { readyMap -> cont.resume(readyMap) }
                }

                // Waits further, until the map has finished loading, before its settings are
                // changed.
                suspendCoroutine { cont ->
                    googleMap.setOnMapLoadedCallback { cont.resume(Unit) }
                }

                // A checked RemoteException is rethrown unchecked as RuntimeRemoteException. The
                // same pattern recurs below.
                try {
                    googleMap.uiSettings.isMapToolbarEnabled = false
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                try {
                    // All gestures are turned off, so the user cannot pan or zoom the map.
                    googleMap.uiSettings.setAllGesturesEnabled(false)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                // Returning true consumes marker clicks, which blocks the default info window and
                // camera move until showLocation installs its own listener.
                googleMap.setOnMarkerClickListener { true }

                map = googleMap
                // map is already assigned here, but if the scope was cancelled this throws and
                // onReady is skipped.
                coroutineContext.ensureActive()
                onReady()
            }
        }
    }

    /**
     * Each call clears the map and replaces both click listeners, so only the latest location is
     * shown and reported.
     */
    fun showLocation(location: MarkerLocation) {
        // Clear previous markers
        map?.clear()

        // Add the provided marker
        val position = location.position
        addMarker(location.iconRes, position)
        map?.setOnMarkerClickListener {
            // Returning true keeps the default marker behaviour from running.
            onClick(location.id, position)
            true
        }
        // Both handlers report the same location id and position to onClick.
        map?.setOnMapClickListener { onClick(location.id, position) }

        map?.let { mapInstance ->
            if (position == null) {
                throw NullPointerException("latLng must not be null")
            }
            // The zoom is fixed at 13. For a position of 52.0, 5.0 the camera jumps there at zoom
            // 13 without animation.
            val cameraUpdate = try {
                CameraUpdateFactory.newLatLngZoom(position, 13f)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                mapInstance.moveCamera(cameraUpdate)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    /** Pans the camera to position, keeping the zoom. */
    fun moveTo(position: LatLng) {
        // Has no effect until init has set map.
        map?.moveCamera(CameraUpdateFactory.newLatLng(position))
    }

    fun openNavigation(location: LatLng) {
        // For a location at 52.1, 5.3 the destination becomes "52.1,5.3" in the directions URL.
        val destination = "${location.latitude},${location.longitude}"
        val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$destination")
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        // Passes the intent to the imported helper together with a no-app-for-navigation message
        // resource.
        fragment.showError(
            mapIntent,
            R.string.general_no_app_found_for_navigation
        )
    }
}
