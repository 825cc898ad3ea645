/*
 * Awaits a location task and, when it yields a location and the view model has no range yet, seeds
 * the range with that point and a radius of 5.
 */
package app.location.filter

import android.location.Location
import app.location.Distance
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

suspend fun getAndStoreLastLocation(
    fusedLocationClient: Task<Location>, viewModel: nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel
) {
    val location: Location? = fusedLocationClient.await()
    if (location != null) {
        val lat = location.latitude
        val lng = location.longitude
        // In kilometres: the radius observer multiplies it by 1000 for the map circle.
        val distance = 5
        
        // Only fills an empty range, so a range already chosen is kept.
        if (viewModel.range.value == null) {
            viewModel.range.value = Distance(
                lat,
                lng,
                distance
            )
        }
    }
}
