/*
 * Holds one schedule's paged calendar data for the fragment. The constructor reads the required
 * scheduleType argument from saved state and then starts loading the first page at once. Later
 * calls load further pages using nextPageToken. The load helpers receive this view model itself,
 * and loadPage brackets each load with the loading flag that the fragment observes.
 */
package nu.veldezo.move.core.feature.schedule

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.AccountRepository as CalendarRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mapper.toCalendarItem as intoCalendarItem
import nu.veldezo.move.core.data.model.dto.CalendarDayItemsDTO
import schedule.retrieveNextPageCoroutine
import schedule.retrieveSessionsCoroutine
import app.activity.model.CalendarDayItems

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    handle: SavedStateHandle,
    val calendarRepository: CalendarRepository
) : ViewModel() {

    /**
     * Null means there is no further page, so retrieveNextPage does nothing.
     */
    var nextPageToken: String? = null
    val scheduleType: ScheduleType

    init {
        if (!handle.contains("scheduleType")) {
            throw IllegalArgumentException("Required argument \"scheduleType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ScheduleType::class.java) &&
            !Serializable::class.java.isAssignableFrom(ScheduleType::class.java)
        ) {
            throw UnsupportedOperationException(
                ScheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        scheduleType = handle.get<ScheduleType>("scheduleType")
            ?: throw IllegalArgumentException("Argument \"scheduleType\" is marked as non-null but was passed a null value")
    }

    val _loading = MutableStateFlow(false)
    val loading = _loading.asLiveData()

    val _items = MutableStateFlow<List<CalendarDayItemsDTO>>(listOf())

    /**
     * Maps the loaded day DTOs into UI day items, each holding its converted calendar items.
     */
    val items = _items.map {
        it.map { calendarDayItemsDTO ->
            CalendarDayItems(
                calendarDayItemsDTO.date,
                sessions = calendarDayItemsDTO.sessions.map { session -> session.intoCalendarItem() })
        }
    }.asLiveData()

    /**
     * Properties and init blocks run in declaration order, so this block must stay below _loading
     * and _items, which loadPage uses.
     */
    init {
        retrieveSessions()
    }

    private fun retrieveSessions() {
        viewModelScope.launch {
            loadPage(null)
        }
    }

    fun retrieveNextPage() {
        // Copies the mutable property into a local so the null check and the launched load use the
        // same token.
        val token = nextPageToken
        if (token != null) {
            viewModelScope.launch {
                loadPage(token)
            }
        }
    }

    private suspend fun loadPage(pageToken: String?) {
        _loading.value = true
        // A null token loads the first page; any other token loads the page it names.
        if (pageToken == null) retrieveSessionsCoroutine(this) else retrieveNextPageCoroutine(this, pageToken)
        _loading.value = false
    }
}
