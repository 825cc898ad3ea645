package ui.recent_activities

import mapper.toCalendarItem
import app.listeners2.collectResult as collectWithLoading
import nu.veldezo.move.core.feature.recent_activities.RecentActivitiesViewModel

suspend fun RecentActivitiesViewModel.retrieveNextPage(cursor: String) {
    // Fetches the page at the cursor; the token is updated before appending so the loading row
    // matches the new token.
    calendarRepository.updateEmail(cursor).collectWithLoading(onSuccess = {
        nextPageToken = it.nextPage()
        // The next page is added after the items already shown
        calendarItemsFlow.value += it.items.map { e -> e.toCalendarItem() }
    })
}
