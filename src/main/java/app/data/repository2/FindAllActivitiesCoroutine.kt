/*
 * Clears the cached activities in the given repository's activityDao and fetches nothing.
 */
package app.data.repository2

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.findAllActivities(repository: ActivityRepositoryImpl) {
    repository.activityDao.clear()
}
