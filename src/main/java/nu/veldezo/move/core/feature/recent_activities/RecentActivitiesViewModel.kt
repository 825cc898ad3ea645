package nu.veldezo.move.core.feature.recent_activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.activity.model.CalendarItem
import app.data.repository.AccountRepository

@HiltViewModel
class RecentActivitiesViewModel @Inject constructor(
    private val calendarRepository: AccountRepository
) : ViewModel() {

    private val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: LiveData<Boolean> = loadingFlow.asLiveData()

    private val calendarItemsFlow: MutableStateFlow<List<CalendarItem>> =
        MutableStateFlow(emptyList())
    val calendarItems: LiveData<List<CalendarItem>> = calendarItemsFlow.asLiveData()

    /**
     * Holds the next value from the latest response. Null means there is no further page to load.
     */
    private var nextPageToken: String? = null

    init {
        // The first page is requested once when the view model is created, not on every view
        // recreation.
        retrieveAll()
    }

    fun retrieveAll() {
        viewModelScope.launch {
            loadingFlow.value = true

            val response = calendarRepository.getRecentActivities()

            response.onSuccess { logResponse ->
                nextPageToken = logResponse.next

                // One item per session, tagged with its day. A day with three sessions yields
                // three items.
                val items = logResponse.results.flatMap { day ->
                    day.sessions.map {
                        CalendarItem(
                            date = day.day,
                            account = it.account,
                            session = it
                        )
                    }
                }

                // Replaces the list, dropping any pages appended earlier.
                calendarItemsFlow.value = items
            }.onFailure {
                // On failure the current items and page token are left unchanged.
                it.printStackTrace()
            }

            loadingFlow.value = false
        }
    }

    fun retrieveNextPage() {
        // Does nothing when the last response had no next page.
        val nextUrl = nextPageToken ?: return

        viewModelScope.launch {
            val response = calendarRepository.getRecentActivities(nextUrl)

            response.onSuccess { logResponse ->
                nextPageToken = logResponse.next

                val items = logResponse.results.flatMap { day ->
                    day.sessions.map {
                        CalendarItem(
                            date = day.day,
                            account = it.account,
                            session = it
                        )
                    }
                }

                // Appends to the items already shown rather than replacing them.
                calendarItemsFlow.value = calendarItemsFlow.value.plus(items)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
