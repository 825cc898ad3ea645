/*
 * Holds the state for a category detail screen, keyed by a required "categoryId" argument from
 * SavedStateHandle. The category comes from the repository as LiveData, and the activity list
 * lives in a StateFlow exposed as LiveData. An initial retrieval starts when the view model is
 * built. Loader actions then call updateActivities with each page, and nextPage records the cursor
 * for the next page.
 */
package nu.veldezo.move.core.feature.category_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import mapper.toCategory
import mapper.toListedActivity
import app.activity.model.ListedActivity
import app.categorydetail.RetrieveActivitiesAction
import java.util.ArrayList as SerialArrayList
import app.data.repository.ActivityRepository
import app.data.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.shared.data.model.PagedCollection

@HiltViewModel
class CategoryDetailViewModel @Inject constructor(
    handle: SavedStateHandle,
    val activityRepository: ActivityRepository,
    categoryRepository: CategoryRepository
) : ViewModel() {
    /**
     * A missing key and a stored null both throw, so construction fails instead of running with a
     * bad id.
     */
    val categoryId: Int = run {
        if (!handle.contains("categoryId")) {
            throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
        }
        handle.get<Int>("categoryId")
            ?: throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
    }

    /**
     * A null value means no further page is known, and the fragment's load-next callback then does
     * nothing.
     */
    var nextPage: String? = null
    private val activityListState = MutableStateFlow<List<ListedActivity>>(listOf())

    val activities: LiveData<List<ListedActivity>> = activityListState.asLiveData()

    /**
     * filterNotNull holds back emissions until the repository has the category, so observers never
     * receive null.
     */
    val category = categoryRepository.observeCategory(categoryId).filterNotNull().map { it.toCategory() }.asLiveData()

    init {
        viewModelScope.launch { RetrieveActivitiesAction(this@CategoryDetailViewModel).retrieve() }
    }

    fun updateActivities(collection: PagedCollection<ActivityDTO>, reset: Boolean) {
        // The cursor is updated before the list, so a load-next triggered by the new items sees
        // the new cursor.
        nextPage = collection.nextPage()

        val latest = collection.items.map { it.toListedActivity() }

        // A reset replaces the list; otherwise the new page is appended to what is already shown
        val finished = if (reset) {
            latest
        } else {
            // For example, 20 shown items plus a page of 10 give a fresh 30-item list, and the
            // current value is never mutated in place.
            SerialArrayList<ListedActivity>().apply {
                addAll(activityListState.value)
                addAll(latest)
            }
        }

        activityListState.value = finished
    }
}
