/*
 * Fetches current activities, mirroring loading states into isLoading and appending each result
 * with true.
 */
package activities

import app.listeners2.collectResult
import nu.veldezo.move.core.feature.activities.ActivitiesViewModel

suspend fun ActivitiesViewModel.retrieveAll() {
    activityRepository.getCurrentActivities().collectResult({ isLoading.emit(it) }, {
        appendActivities(it, true)
    })
}
