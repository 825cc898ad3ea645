/*
 * Loads a first page of calendar items, passing loadingFlow's emit as the loading callback and
 * storing the next-page token.
 */
package ui.recent_activities

import mapper.toCalendarItem
import app.listeners2.collectResult as collectWithLoading
import nu.veldezo.move.core.feature.recent_activities.RecentActivitiesViewModel

suspend fun RecentActivitiesViewModel.retrieveAll() {
    calendarRepository.observeAccount(10).collectWithLoading(loadingFlow::emit,
        {
            nextPageToken = it.nextPage()
            // Assignment replaces any earlier pages rather than appending to them.
            calendarItemsFlow.value = it.items.map { e -> e.toCalendarItem() }
        })
}
