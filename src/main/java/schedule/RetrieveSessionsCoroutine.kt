package schedule

import nu.veldezo.move.core.feature.schedule.ScheduleViewModel
import app.listeners2.collectResult as collectResource

internal suspend fun retrieveSessionsCoroutine(viewModel: ScheduleViewModel) {
    // Loads the first page for the current schedule type, replacing earlier items and resetting
    // the next-page token.
    viewModel.calendarRepository.updateNotificationLoad(calendarConfig = viewModel.scheduleType.toCalendarConfig())
        .collectResource(
            onLoading = viewModel._loading::emit,
            onSuccess = { collection ->
                viewModel.nextPageToken = collection.nextPage()

                // Set the items of this page (the first) on the flow and trigger the flow listener
                viewModel._items.value = collection.items
            }
        )
}
