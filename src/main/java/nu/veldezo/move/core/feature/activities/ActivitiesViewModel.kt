/*
 * Holds the activities screen's state. Repository flows are mapped to UI models and exposed as
 * LiveData, while the paged activity list lives in a MediatorLiveData that is seeded once from the
 * cache and then grown by appendActivities. Construction calls loadData(false), which starts
 * several independent loads in viewModelScope. The loading flag and the mapped session are
 * combined into one screen state.
 */
package nu.veldezo.move.core.feature.activities

import activities.ActivityScreenState
import activities.loadRecommended
import activities.retrieveAll
import activities.retrieveBanner
import activities.retrieveCategories
import activities.loadUpcoming
import activities.loadNextPage as fetchNextPage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MapHost
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.toCalendarItem
import mapper.toCategory
import mapper.toListedActivity
import mapper.toRecommendedActivity
import app.activity.model.CalendarItem
import app.activity.model.Category
import app.activity.model.ListedActivity
import app.activity.model.RecommendedActivity
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.move.core.data.model.ui.Banner
import nu.veldezo.move.core.data.model.dto.ActivityDTO
import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO
import app.data.repository.AccountRepository
import app.data.repository.ActivityRepository
import app.data.repository.CategoryRepository
import extensions.mapList

@HiltViewModel
class ActivitiesViewModel @Inject constructor(
    val activityRepository: ActivityRepository,
    val categoryRepository: CategoryRepository,
    val calendarRepository: AccountRepository,
    val authentication: MapHost
) : ViewModel() {

    val isLoading = MutableStateFlow(false)
    /**
     * A null session maps to a null item, which reaches the screen state as no upcoming session.
     */
    private val calendarItems: Flow<CalendarItem?> = calendarRepository.authRepository.map { session ->
        session?.toCalendarItem()
    }

    /**
     * distinctUntilChanged drops lists equal to the previous one, so observers are not notified
     * for unchanged categories.
     */
    val categories: LiveData<List<Category>> =
        categoryRepository.categoryFilters.mapList(CategoryDTO::toCategory)
            .distinctUntilChanged()
            .asLiveData()

    val selectedItem = MutableStateFlow<Banner?>(null)
    val selectedItemLive = selectedItem.asLiveData()

    val recommendedActivities: LiveData<List<RecommendedActivity>> =
        activityRepository.activityPager.mapList(ListedActivityDTO::toRecommendedActivity)
            .distinctUntilChanged()
            .asLiveData()

    /**
     * combine emits only after both isLoading and calendarItems have emitted once. isReady() is
     * read at each emission, so a change in authentication alone produces no new state.
     */
    val activityScreenState: LiveData<ActivityScreenState> =
        combine(
            isLoading,
            calendarItems
        ) { isLoading, upcomingSession ->
            ActivityScreenState(
                isLoggedIn = authentication.isReady(),
                isLoading = isLoading,
                upcomingSession = upcomingSession
            )
        }.asLiveData()

    var nextPage: String? = null

    /**
     * The cache fills the list only until a page arrives: a later emission (the database answering
     * after the network, or when observed again) would replace newer pages added by appendActivities.
     */
    private val mutableActivities = MediatorLiveData<List<ListedActivity>>().apply {
        // Any non-null value blocks all later cache emissions, even an empty list from the cache.
        // For example, after a cached list of 5 and an appended page of 10, a new cache emission
        // leaves the 15 items untouched.
        addSource(activityRepository.cachedActivities.asLiveData()) { cached ->
            if (value == null) value = cached.map { it.toListedActivity() }
        }
    }
    val activities: LiveData<List<ListedActivity>> = mutableActivities

    init {
        loadData(false)
    }

    /**
     * With replace true the page replaces the list; otherwise it is added after the current items,
     * so 20 shown plus a page of 10 gives 30.
     */
    fun appendActivities(response: PagedCollection<ActivityDTO>, replace: Boolean) {
        nextPage = response.nextPage()
        val new: List<ListedActivity> = response.items.map { it.toListedActivity() }

        val activityList = when (replace) {
            true -> new
            false -> buildList {
                addAll(mutableActivities.value.orEmpty())
                addAll(new)
            }
        }

        // Setting value on the MediatorLiveData must happen on the main thread.
        mutableActivities.value = activityList
    }

    fun loadUpcomingSession() {
        viewModelScope.launch { loadUpcoming() }
    }

    fun loadNextPage(pageToken: String) {
        viewModelScope.launch { fetchNextPage(pageToken) }
    }

    fun loadData(isLoggedIn: Boolean) {
        // run only supplies viewModelScope as receiver. Each launch is a separate coroutine, none
        // waits for another, and all are cancelled when the ViewModel is cleared.
        viewModelScope.run {
            // The upcoming session loads only when the caller passes true and authentication is
            // ready, so the init call never loads it.
            if (isLoggedIn && authentication.isReady()) {
                launch { loadUpcoming() }
            }

            launch { retrieveCategories() }

            launch { retrieveBanner() }

            launch { loadRecommended() }

            launch { retrieveAll() }
        }
    }
}
