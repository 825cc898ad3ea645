/*
 * Exposes the repository's calendar items, mapped to CalendarItem, as LiveData for the profile
 * screen. loadCalendar starts a fetch through retrieveRecentActivities within viewModelScope, so
 * that work is cancelled when the view model is cleared.
 */
package nu.veldezo.move.core.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.MapHost as Authentication
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.mapList as mapItems
import javax.inject.Inject
import kotlinx.coroutines.launch
import mapper.toCalendarItem
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import profile.handlers.retrieveRecentActivities
import app.data.repository.AccountRepository as CalendarRepository

@HiltViewModel
class LoggedInProfileViewModel @Inject constructor(
    private val authentication: Authentication,
    val calendarRepository: CalendarRepository,
) : ViewModel() {

    /**
     * asLiveData collects the upstream only while the LiveData has active observers.
     */
    val calendarItems =
        calendarRepository.calendarItemRepository().mapItems(CalendarItemDTO::toCalendarItem)
            .asLiveData()

    // Calendar items are only loaded for signed-in users.
    fun loadCalendar() {
        // When signed out, nothing is launched and calendarItems shows only what the repository
        // already emits.
        if (authentication.isLoggedIn()) {
            viewModelScope.launch {
                retrieveRecentActivities(this@LoggedInProfileViewModel)
            }
        }
    }

}
