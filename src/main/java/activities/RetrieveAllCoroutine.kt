package activities

import app.network.execute
import nu.veldezo.move.core.feature.activities.ActivitiesViewModel

suspend fun ActivitiesViewModel.retrieveAll() {
    // Loading changes are forwarded to isLoading while the request runs.
    activityRepository.getCurrentActivities().execute({ isLoading.emit(it) }) {
        appendActivities(it, true)
    }
}
