package app.locationdetail

import android.view.View
import app.activity.model.MarkerLocation
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment

/**
 * Acts as a callback that hands each MarkerLocation to the fragment's map controller and then
 * shows the location section. The section is only ever made visible here, never hidden.
 */
class LocationDetailLocationObserver(private val fragment: LocationDetailFragment) :
    (MarkerLocation) -> Unit {
    override fun invoke(location: MarkerLocation) {
        fragment.mapController.showLocation(location)
        fragment.binding
            .location
            .root
            .visibility = View.VISIBLE
    }
}
