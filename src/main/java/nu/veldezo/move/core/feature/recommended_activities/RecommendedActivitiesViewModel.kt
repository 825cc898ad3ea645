package nu.veldezo.move.core.feature.recommended_activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.ActivityRepository
import app.recommended.activities.RetrieveAllActivities
import app.recommended.activities.RetrieveNextPageActivities
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.activity.model.ListedActivity

@HiltViewModel
class RecommendedActivitiesViewModel @Inject constructor(
    private val activityRepository: ActivityRepository,
) : ViewModel() {

    /**
     * Starts empty, so observers receive an empty list before the first load completes.
     */
    private val activitiesFlow = MutableStateFlow<List<ListedActivity>>(listOf())
    val activities = activitiesFlow.asLiveData()

    private var nextPageToken: String? = null

    init {
        // Runs once per view model instance, so the first load is not repeated when the view is
        // recreated.
        viewModelScope.launch { RetrieveAllActivities(this@RecommendedActivitiesViewModel)() }
    }

    fun retrieveNextPage() {
        // With no token, no request is started.
        nextPageToken?.apply {
            viewModelScope.launch { RetrieveNextPageActivities(this@RecommendedActivitiesViewModel, this@apply)() }
        }
    }
}
