package nu.veldezo.move.core.feature.location_detail

import com.google.android.gms.maps.model.LatLng

/**
 * Passed to the map delegate. It ignores the id and asks the fragment's map delegate to open
 * navigation to the given position.
 */
internal class MapPositionListener(private val fragment: LocationDetailFragment) : (Int, LatLng) -> Unit {

    override fun invoke(id: Int, position: LatLng) {
        fragment.mapController.openNavigation(position)
    }
}
