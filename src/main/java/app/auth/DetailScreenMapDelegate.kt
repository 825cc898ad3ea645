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
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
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
     * Null until init finishes. Before then addMarker returns early and showLocation does nothing.
     */
    var map: r6.a_2? = null

    fun addMarker(iconResId: Int, position: LatLng) {
        val mapInstance = map ?: return

        val options = t6.e_2().apply {
            e(position)
            val markerView = MarkerBinding.inflate(fragment.layoutInflater).apply {
                icon.setImageResource(iconResId)
            }.root
            // Renders the marker layout into the marker's icon
            t = f2.a_2.s(la.b_2(fragment.b0()).apply {
                b(null)
                c(markerView)
            }.a())
            u = 0.5f
            v = 1.0f
        }
        mapInstance.a(options)
    }

    fun init(onReady: () -> Unit) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The block runs only while the view is at least RESUMED and pauses if it drops below.
            // The launch is cancelled with the view lifecycle.
            fragment.viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                val options = GoogleMapOptions().apply { r = true }
                val mapFragment = SupportMapFragment.i0(options)
                androidx.fragment.app.a_2(fragment.m()).apply {
                    d(containerViewId, mapFragment)
                    f()
                }

                // Cancellable, so destroying the view ends the wait for the map.
                val googleMap: r6.a_2 = suspendCancellableCoroutine { cont ->
                    mapFragment.h0 { readyMap -> cont.resume(readyMap) }
                }

                // suspendCoroutine is not cancellable, so this wait ends only when its callback
                // fires.
                suspendCoroutine { cont ->
                    googleMap.g { cont.resume(Unit) }
                }

                try {
                    (googleMap.d().q as s6.e_2).a0()
                } catch (e: RemoteException) {
                    // Remote failures are rethrown as the unchecked RuntimeRemoteException.
                    throw RuntimeRemoteException(e)
                }

                try {
                    (googleMap.d().q as s6.e_2).y()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                // A handler returning true is set here. showLocation later sets one through the
                // same call that also calls onClick.
                googleMap.f { true }

                // map is assigned before ensureActive, so it stays set if the scope was cancelled
                // meanwhile, but onReady then does not run.
                map = googleMap
                coroutineContext.ensureActive()
                onReady()
            }
        }
    }

    fun showLocation(location: MarkerLocation) {
        // Clear previous markers
        map?.b()

        // Add the provided marker
        val position = location.position
        addMarker(location.iconRes, position)
        map?.f {
            onClick(location.iconRes, position)
            true
        }
        // Both handlers report the same icon and position to onClick.
        map?.h { onClick(location.iconRes, position) }

        // With a map present, a null position throws NullPointerException before the camera moves.
        map?.let { mapInstance ->
            if (position == null) {
                throw NullPointerException("latLng must not be null")
            }
            val cameraUpdate = try {
                val factory = ad.j_2.r
                a6.l_2.i(factory, "CameraUpdateFactory is not initialized")
                factory.A0(position, 13f).also { a6.l_2.h(it) }
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                mapInstance.a.C(cameraUpdate)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    fun openNavigation(location: LatLng) {
        // With q = 52.1 and r = 5.1 this gives destination=52.1,5.1.
        val destination = "${location.q},${location.r}"
        val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$destination")
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        fragment.showError(
            mapIntent,
            R.string.general_no_app_found_for_navigation
        )
    }
}
