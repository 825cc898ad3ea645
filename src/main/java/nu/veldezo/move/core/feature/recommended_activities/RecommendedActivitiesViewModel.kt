/*
 * Holds the recommended activities list and starts loading it when the view model is created. The
 * list is kept in a StateFlow that starts empty and is exposed as LiveData. Both loaders receive
 * this view model itself.
 */
package nu.veldezo.move.core.feature.recommended_activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.ActivityRepository
import app.recommended.activities.retrieveAllActivities
import app.recommended.activities.retrieveNextPageActivities
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.activity.model.ListedActivity

@HiltViewModel
class RecommendedActivitiesViewModel @Inject constructor(
    val activityRepository: ActivityRepository,
) : ViewModel() {

    val activitiesFlow = MutableStateFlow<List<ListedActivity>>(listOf())
    val activities = activitiesFlow.asLiveData()

    /**
     * While this is null, retrieveNextPage does nothing.
     */
    var nextPageToken: String? = null

    init {
        viewModelScope.launch { retrieveAllActivities(this@RecommendedActivitiesViewModel) }
    }

    fun retrieveNextPage() {
        nextPageToken?.apply {
            // this@apply is the non-null token, passed along with the view model.
            viewModelScope.launch { retrieveNextPageActivities(this@RecommendedActivitiesViewModel, this@apply) }
        }
    }
}
