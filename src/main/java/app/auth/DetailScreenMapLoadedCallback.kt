package app.auth

import app.activity.model.MarkerLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import quanebex.dpToPx

/**
 * Once the detail screen's map has loaded (and has its size), fits the camera to the markers of
 * [locations] with 64 dp of padding. Without locations the camera stays where it is.
 */
class DetailScreenMapLoadedCallback(
    private val locations: List<MarkerLocation>,
    private val delegate: DetailScreenMapDelegate,
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        if (locations.isEmpty()) return
        val bounds = LatLngBounds.Builder().apply { locations.forEach { include(it.position) } }.build()
        delegate.map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(64)))
    }
}
