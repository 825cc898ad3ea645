/*
 * Holds the recent activities list and a loading flag as state flows, exposes them to the UI as
 * LiveData, and starts loading as soon as it is created. Paging depends on nextPageToken, because
 * retrieveNextPage does nothing while it is null.
 */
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
import ui.recent_activities.retrieveAll as loadAll
import ui.recent_activities.retrieveNextPage

@HiltViewModel
class RecentActivitiesViewModel @Inject constructor(
    val calendarRepository: AccountRepository
) : ViewModel() {

    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: LiveData<Boolean> = loadingFlow.asLiveData()

    val calendarItemsFlow: MutableStateFlow<List<CalendarItem>> =
        MutableStateFlow(emptyList())
    val calendarItems: LiveData<List<CalendarItem>> = calendarItemsFlow.asLiveData()

    var nextPageToken: String? = null

    init {
        retrieveAll()
    }

    fun retrieveAll() {
        viewModelScope.launch {
            // Only full reloads toggle the loading flag, and next-page loads leave it untouched.
            loadingFlow.value = true

            // Replaces the list, dropping any pages appended earlier.
            // On failure the current items and page token are left unchanged.
            loadAll()

            loadingFlow.value = false
        }
    }

    fun retrieveNextPage() {
        val nextUrl = nextPageToken ?: return

        viewModelScope.launch {
            // This resolves to the imported extension that takes the token, not to this member,
            // which has no parameters.
            retrieveNextPage(nextUrl)
        }
    }
}
