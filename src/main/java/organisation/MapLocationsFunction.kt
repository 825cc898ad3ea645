/*
 * Redraws the organisation detail map from a list of marker locations. It clears earlier markers,
 * adds one marker per location, registers a map-loaded callback holding the same list, moves the
 * camera to frame all positions, and shows the location section only when the list is non-empty.
 * Everything runs on the holder taken from the fragment's contentHolder.
 */
package organisation

import android.view.View
import app.activity.model.MarkerLocation
import app.auth.DetailScreenMapLoadedCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment
import quanebex.dpToPx

class MapLocationsFunction(
    private val fragment: OrganisationDetailFragment
) : (List<MarkerLocation>) -> Unit {
    override operator fun invoke(locations: List<MarkerLocation>) {
        fragment.contentHolder.value.apply {
            // Clearing first keeps markers from earlier calls from piling up; while map is null
            // every map call here is skipped.
            map?.clear()

            // Add location markers
            locations.forEach {
                addMarker(it.iconRes, it.position)
            }

            // Disable marker click events
            map?.setOnMarkerClickListener(null)

            // Adjust camera once the map has loaded
            map?.setOnMapLoadedCallback(
                DetailScreenMapLoadedCallback(
                    locations,
                    this
                )
            )

            // Build map boundaries
            val bounds: LatLngBounds? = locations
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // Only reached for a non-empty list, because LatLngBounds.Builder.build()
                    // throws when no point was included.
                    val builder = LatLngBounds.Builder()
                    it.forEach { loc ->
                        builder.include(LatLng(loc.position.latitude, loc.position.longitude))
                    }
                    builder.build()
                }

            bounds?.also {
                // The padding of dpToPx(64) keeps markers about 64 dp inside the map edges; with
                // one location the bounds shrink to a single point.
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        it,
                        dpToPx(64)
                    )
                )
            }

            // Show location section if we have locations
            fragment.binding.location.root.visibility =
                if (locations.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
