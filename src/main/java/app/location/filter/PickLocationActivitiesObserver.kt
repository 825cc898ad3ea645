/*
 * Redraws the activity markers on the pick-location map whenever a new list of activities arrives.
 * Every marker kept in the map controller's pendingItems is removed first, then one marker is
 * added for each activity that has a location, showing the activity's sport icon from an inflated
 * layout that IconGenerator renders to a bitmap. Each added marker goes back into pendingItems, so
 * the next call can remove it again.
 */
package app.location.filter

import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.MarkerBinding
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment
import app.activity.model.ListedActivity

class PickLocationActivitiesObserver(
    val fragment: FilterPickLocationFragment,
) : (List<ListedActivity>) -> Unit {
    override fun invoke(activities: List<ListedActivity>) {
        fragment.mapController.run {
            // Remove old markers
            pendingItems.forEach {
                it.remove()
            }
            
            // Clearing after removal keeps pendingItems from holding markers that are no longer on
            // the map.
            pendingItems.clear()
            
            // Add markers for each activity
            activities.forEach { activity ->
                activity.location?.let { location ->
                    val coordinates = location.coordinates
                    
                    // While the map is not loaded, map is null and no activity gets a marker.
                    map?.let { googleMap ->
                        val markerOptions = MarkerOptions().position(
                            coordinates
                        )
                        val view = MarkerBinding.inflate(fragment.layoutInflater).apply {
                            (icon as ImageView).setImageResource(activity.sportIcon)
                        }.root as FrameLayout
                        val iconGenerator = IconGenerator(fragment.requireContext()).apply {
                            // A null background makes the bitmap show only the inflated view.
                            setBackground(null)
                            setContentView(view)
                        }
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                        // addMarker may return null; only markers that were actually added are
                        // tracked.
                        googleMap.addMarker(markerOptions)?.also {
                            pendingItems.add(it)
                        }
                    }
                }
            }
        }
    }
}
