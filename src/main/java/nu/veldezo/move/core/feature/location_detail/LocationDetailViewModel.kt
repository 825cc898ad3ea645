/*
 * Supplies the location detail screen's data for one location id, read from the navigation
 * arguments in SavedStateHandle. One non-null location stream from the repository's DAO feeds four
 * wrapper flows, and each is exposed as LiveData for a matching fragment observer. Activities are
 * held in a separate state flow. Both retrieve helpers are launched in viewModelScope at
 * construction and are cancelled when the view model is cleared.
 */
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
import app.locationdetail.HasValueFlow
import app.locationdetail.LocationDetailFlow
import app.locationdetail.MarkerFlow
import app.locationdetail.OrganisationFlow
import app.locationdetail.retrieveActivities
import app.locationdetail.retrieveLocation
import kotlinx.coroutines.launch
import app.activity.model.ListedActivity
import app.data.repository.ActivityRepository

@HiltViewModel
class LocationDetailViewModel @Inject constructor(
    handle: SavedStateHandle,
    val repository: LocationRepositoryImpl,
    val activityRepository: ActivityRepository,
) : ViewModel() {

    private val locationId = LocationDetailFragmentArgs.fromSavedStateHandle(handle).locationId

    /**
     * filterNotNull drops null emissions, so the four derived flows stay silent until a stored
     * location exists.
     */
    private val locationFlow = repository.locationDao.observeLocation(locationId).filterNotNull()

    /**
     * asLiveData collects the flow only while the LiveData has an active observer.
     */
    val locationState = LocationDetailFlow(locationFlow).asLiveData()

    val activitiesState = OrganisationFlow(locationFlow).asLiveData()

    val openingHoursState = HasValueFlow(locationFlow).asLiveData()

    val organisationState = MarkerFlow(locationFlow).asLiveData()

    /**
     * Starts as an empty list, so the activities observer first receives an empty list before any
     * retrieval result.
     */
    val activitiesFlow = MutableStateFlow<List<ListedActivity>>(emptyList())

    val activities = activitiesFlow.asLiveData()

    /**
     * Two separate launches let the location and activity retrievals run concurrently, so a
     * suspension in one does not hold up the other.
     */
    init {
        viewModelScope.launch {
            retrieveLocation(this@LocationDetailViewModel, locationId)
        }
        viewModelScope.launch {
            retrieveActivities(this@LocationDetailViewModel, locationId)
        }
    }
}
