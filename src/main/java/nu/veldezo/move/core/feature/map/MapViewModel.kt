/*
 * Holds the map screen's state as flows that the fragment observes as LiveData: a loading flag,
 * marker locations combined with the selected location id, and the activities listed for that
 * location. The selected id lives in SavedStateHandle so it survives process death, and init loads
 * the locations and, when an id was restored, that location's activities.
 */
package nu.veldezo.move.core.feature.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import nu.veldezo.move.core.data.model.dto.MarkerLocationDTO as ActivityTypeModel
import app.activity.model.MapMarkerLocation
import app.data.repository.ActivityRepository
import app.data.repository2.LocationRepositoryImpl
import app.map.retrieveActivities
import app.map.ListedActivityMapper
import app.map.toMapMarkerLocation
import app.map.retrieveLocations
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.mapList as mapFlow
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class MapViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val locationRepository: LocationRepositoryImpl,
    val activityRepository: ActivityRepository
) : ViewModel() {

    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asLiveData()


    /**
     * Backed by the saved state key, so a restored id is present from construction and later
     * writes to that key update this flow.
     */
    val selectedLocationIdFlow = savedStateHandle.getStateFlow<Int?>(
        "selected_location_id",
        null
    )

    val mutableFilters = MutableStateFlow<List<ActivityTypeModel>>(emptyList())


    /**
     * Re-emits whenever either the marker list or the selected id changes, passing both to
     * toMapMarkerLocation.
     */
    val filters = combine(
        mutableFilters,
        selectedLocationIdFlow,
        List<ActivityTypeModel>::toMapMarkerLocation
    ).asLiveData()

    val mutableLocations = MutableStateFlow<List<ActivityDTO>>(emptyList())

    val locations = mutableLocations.mapFlow(ListedActivityMapper).asLiveData()

    /**
     * The token of the next page of the selected location's activities; null on the last page.
     * Held in memory only, unlike the selected id above.
     */
    var nextPageToken :String? = null



    init {
        viewModelScope.launch {
            retrieveLocations()
        }

        // Read once at creation, so only an id restored from saved state triggers this load.
        selectedLocationIdFlow.value?.let { selectedId ->
            viewModelScope.launch {
                retrieveActivities(
                    selectedId
                )
            }

        }

    }


}
