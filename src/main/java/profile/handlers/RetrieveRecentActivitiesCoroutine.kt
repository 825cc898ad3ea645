package profile.handlers

import nu.veldezo.move.core.feature.profile.LoggedInProfileViewModel
import util.collectFlow

suspend fun retrieveRecentActivities(viewModel: LoggedInProfileViewModel) {
    // At most five items are requested; collection runs in the caller's coroutine.
    val recentsFlow = viewModel.calendarRepository.getItems(max = 5)
    recentsFlow.collectFlow()
}
