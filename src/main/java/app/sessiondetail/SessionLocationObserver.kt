/*
 * Updates the session map from a marker location: any existing marker is removed first, a new
 * marker is added only when a location is given, and the map is hidden on null.
 */
package app.sessiondetail

import androidx.core.view.isVisible
import app.activity.model.MarkerLocation
import nu.veldezo.move.core.feature.session_detail.SessionDetailFragment

class SessionLocationObserver(private val fragment: SessionDetailFragment) : (MarkerLocation?) -> Unit {
    override fun invoke(markerLocation: MarkerLocation?) {
        fragment.mapFragment.marker?.remove()

        if (markerLocation != null) {
            fragment.mapFragment.addMarker(markerLocation.iconRes, markerLocation.position)
        }

        fragment.binding.location.locationMap.isVisible = markerLocation != null
    }
}
