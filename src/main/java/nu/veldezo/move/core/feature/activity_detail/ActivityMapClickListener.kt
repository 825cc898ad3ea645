package nu.veldezo.move.core.feature.activity_detail

import com.google.android.gms.maps.model.LatLng
import app.listeners2.navigateSafe
import app.main2.ActionToLocationDetail
import nu.veldezo.move.core.global.Feature

// Opens the location detail when that feature is enabled, otherwise passes the position on to the fragment
class ActivityMapClickListener(private val fragment: ActivityDetailFragment) : (Int, LatLng) -> Unit {
    /**
     * locationId is only used when the feature is on, and position only when it is off.
     */
    override fun invoke(locationId: Int, position: LatLng) {
        if (Feature.LocationDetail.isEnabled) {
            fragment.navController.navigateSafe(ActionToLocationDetail(locationId))
        } else {
            fragment.fragmentHost.openNavigation(position)
        }
    }
}
