/*
 * Reacts to a map location that may be null. It removes the host's existing marker on every call,
 * shows the new location only when one is given, and hides the location map view when the location
 * is null.
 */
package app.activitydetail

import androidx.core.view.isVisible
import app.activity.model.MarkerLocation
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment

class LocationMapVisibilityHandler(private val fragment: ActivityDetailFragment) : (MarkerLocation?) -> Unit {

    override fun invoke(location: MarkerLocation?) {
        val binding = fragment.requireBinding()

        // Set up the map
        fragment.fragmentHost.marker?.remove()
        if (location != null) {
            fragment.fragmentHost.showLocation(location)
        }

        // Set locationMap visibility
        binding.location.locationMap.isVisible = location != null
    }

}
