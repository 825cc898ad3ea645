package nu.veldezo.move.core.feature.location_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.repository2.LocationRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.activity.model.ListedActivity
import app.data.repository.ActivityRepository

@HiltViewModel
class LocationDetailViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val repository: LocationRepositoryImpl,
    private val activityRepository: ActivityRepository,
) : ViewModel() {

    private val locationId = LocationDetailFragmentArgs.fromSavedStateHandle(handle).locationId

    /**
     * filterNotNull drops null emissions, so the four state LiveData stay silent until a stored
     * location exists, for example while retrieveLocation is still running.
     */
    private val locationFlow = repository.locationDao.getLocation(locationId).filterNotNull()

    val locationState = locationFlow.map { it.location }.asLiveData()

    val activitiesState = locationFlow.map { it.hasActivities }.asLiveData()

    val openingHoursState = locationFlow.map { it.openingHours }.asLiveData()

    val organisationState = locationFlow.map { it.organisation }.asLiveData()

    /**
     * Starts as an empty list, so observers get an empty list before the fetch returns.
     */
    private val activitiesFlow = MutableStateFlow<List<ListedActivity>>(emptyList())

    val activities = activitiesFlow.asLiveData()

    /**
     * Separate coroutines, so neither fetch waits for the other.
     */
    init {
        viewModelScope.launch {
            repository.retrieveLocation(locationId)
        }
        viewModelScope.launch {
            activitiesFlow.value = activityRepository.getActivities(locationId)
        }
    }
}
