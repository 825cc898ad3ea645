/*
 * Holds the state a map host shares: the container id the map fragment is added to, the hosting
 * fragment, the map once it is ready, and a list of markers.
 */
package app.global

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment

abstract class BaseMapDelegate(
    @IdRes val containerId: Int,
    fragment: FilterPickLocationFragment,
) {
    var map: GoogleMap? = null

    val fragment: Fragment = fragment

    val pendingItems: ArrayList<Marker> = arrayListOf()
}
