/*
 * Reacts to a range change. A null range hides the range panel; any other range moves the map to
 * its centre, redraws the circle and syncs the radius label and slider.
 */
package app.location.filter

import androidx.core.view.isVisible
import app.location.Distance
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment

class PickLocationRadiusObserver(
    val fragment: FilterPickLocationFragment,
) : (Distance?) -> Unit {
    override fun invoke(distance: Distance?) {
        val binding = fragment.binding
        
        fragment.binding.layoutSelectRange.isVisible = distance != null
        
        distance ?: return
        
        // The marker has to be placed before the circle, which is centred on it.
        fragment.mapController.animateCamera(
            LatLng(
                distance.latitude,
                distance.longitude
            )
        )
        // The radius is in kilometres and the circle takes metres: radius 5 gives 5000.0.
        fragment.mapController.addOrUpdateCircle((distance.radius * 1000).toDouble())
        
        binding.tvLocationRange.text = fragment.getString(
            R.string.filter_pick_location_radius_value,
            distance.radius
        )
        binding.slider.value = distance.radius.toFloat()
    }
}
