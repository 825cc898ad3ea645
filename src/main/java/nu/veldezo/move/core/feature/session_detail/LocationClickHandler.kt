/*
 * Acts as the callback for a tapped location, taking its id and position: with the location-detail
 * feature enabled it opens that location's detail screen, otherwise it moves the fragment's map
 * there.
 */
package nu.veldezo.move.core.feature.session_detail

import com.google.android.gms.maps.model.LatLng
import app.listeners2.navigateSafe as navigateSafely
import app.main2.ActionToLocationDetail
import nu.veldezo.move.core.global.Feature

class LocationClickHandler(
    private val fragment: SessionDetailFragment
) : (Int, LatLng) -> Unit {

    override fun invoke(locationId: Int, position: LatLng) {
        if (Feature.LocationDetail.isEnabled) {
            fragment.navigator
                .navigateSafely(ActionToLocationDetail(locationId))
        } else {
            fragment.mapFragment.moveTo(position)
        }
    }
}
