/*
 * Collects the recent-activities flow from the calendar repository, passing 5 to observeAccount
 * and giving collectFlow no callbacks.
 */
package profile.handlers

import nu.veldezo.move.core.feature.profile.LoggedInProfileViewModel
import app.listeners2.collectResult as collectFlow

suspend fun retrieveRecentActivities(viewModel: LoggedInProfileViewModel) {
    val recentsFlow = viewModel.calendarRepository.observeAccount(5)
    recentsFlow.collectFlow()
}
