package activities

import app.listeners2.collectResult as collectWith
import logging.ErrorLogger
import nu.veldezo.move.core.feature.activities.ActivitiesViewModel

/**
 * Loads the upcoming item from the calendar repository.
 * A 404 error calls deleteAccount on the repository; other errors are reported.
 */
internal suspend fun ActivitiesViewModel.loadUpcoming() {
    calendarRepository.getAccountSettings()
        .collectWith(
            isLoading::emit,
            onError = { error ->
                if (error.code == 404) {
                    // A 404 calls deleteAccount and is not passed to ErrorLogger; every other
                    // error code is reported.
                    calendarRepository.deleteAccount()
                } else {
                    ErrorLogger.report(error)
                }
            }
        )
}
