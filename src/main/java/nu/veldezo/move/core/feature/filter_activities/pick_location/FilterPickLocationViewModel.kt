/*
 * Holds the picked distance and the activities found for the visible map area as StateFlows, each
 * also exposed as LiveData for the fragment. The range is seeded from the filter store. The
 * device's last location fills it only while it is still null. Loading activities is handed to a
 * top-level function that receives this view model.
 */
package nu.veldezo.move.core.feature.filter_activities.pick_location

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import dagger.hilt.android.lifecycle.HiltViewModel
import app.location.Distance
import app.filter2.FilterStore
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.activity.model.ListedActivity
import app.location.filter.retrieveLocationsWithBounds
import kotlinx.coroutines.tasks.await
import nu.veldezo.move.core.data.model.dto.ActivityFilterQuery
import app.data.repository.ActivityRepository

@HiltViewModel
class FilterPickLocationViewModel @Inject constructor(
    val filterStore: FilterStore,
    val activityRepository: ActivityRepository,
) : ViewModel() {

    val range = MutableStateFlow<Distance?>(null)
    val rangeFlow = range.asLiveData()

    val locations = MutableStateFlow<List<ListedActivity>>(emptyList())
    val locationsFlow = locations.asLiveData()

    init {
        // Seeding from the stored filter means a previously applied distance takes priority over
        // the device location.
        range.value = filterStore.filter.distance
    }

    fun getAndStoreLastLocation(task: Task<Location>) {
        viewModelScope.launch {
            // The awaited result can be null when the device has no last location, and then
            // nothing changes.
            val location = task.await() ?: return@launch
            // Only fall back to the device location when no range was stored yet
            if (range.value == null) {
                // The radius 5 matches the slider's starting value.
                range.value = Distance(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    radius = 5,
                )
            }
        }
    }

    fun retrieveLocationsWithBounds(query: ActivityFilterQuery, bounds: LatLngBounds) {
        viewModelScope.launch {
            // With three arguments, this call resolves to the imported top-level function rather
            // than this two-argument member. The qualified this is needed because plain this
            // inside launch is the coroutine scope.
            retrieveLocationsWithBounds(this@FilterPickLocationViewModel, query, bounds)
        }
    }
}
