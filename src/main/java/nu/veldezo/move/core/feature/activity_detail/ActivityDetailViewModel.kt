/*
 * Reads the activity id from the navigation arguments saved in the handle and observes that
 * activity from the repository. It exposes two LiveData values, both mapped from the same stream
 * of activities. On creation it also starts collecting the activity statistics in viewModelScope,
 * so that collection ends when the view model is cleared.
 */
package nu.veldezo.move.core.feature.activity_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.listeners2.collectResult
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.toDetailActivity
import mapper.toMarkerLocation
import app.data.repository.ActivityRepository

class ActivityDetailViewModel(
    handle: SavedStateHandle,
    activityRepository: ActivityRepository,
) :
    ViewModel() {

    private val args = ActivityDetailFragmentArgs.fromSavedStateHandle(handle)

    val activityId = args.activityId

    /**
     * filterNotNull drops null emissions, so both mappings below only ever receive a loaded
     * activity, and neither LiveData gets a value until one arrives.
     */
    private val activityFlow = activityRepository.observeActivity(activityId).filterNotNull()

    val activityInfo = activityFlow.map { it.toDetailActivity() }.asLiveData()
    val activitySummary = activityFlow.map { it.toMarkerLocation() }.asLiveData()

    init {
        // Collect the activity statistics for this activity
        viewModelScope.launch {
            activityRepository.getActivityStatistics(activityId).collectResult()
        }
    }
}
