package schedule

import nu.veldezo.move.core.feature.schedule.ScheduleViewModel
import app.listeners2.collectResult as collectResource

internal suspend fun retrieveNextPageCoroutine(viewModel: ScheduleViewModel, url: String) {
    // Appends rather than replaces, so earlier pages stay; a null token ends paging.
    viewModel.calendarRepository.updatePassword(url).collectResource(onSuccess = { collection ->
        viewModel.nextPageToken = collection.nextPage()

        // Add the items of this page to the flow and trigger the flow listener
        viewModel._items.value = viewModel._items.value + collection.items
    })
}
