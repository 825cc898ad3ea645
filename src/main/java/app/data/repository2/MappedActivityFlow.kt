/*
 * Maps the cached activity screen flow to its recommended activities, giving an empty list
 * whenever no cache entry exists.
 */
package app.data.repository2

import app.cache.ActivityScreenCacheEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nu.veldezo.move.core.data.model.dto.ListedActivityDTO

internal fun Flow<ActivityScreenCacheEntity?>.mapRecommendedActivities(): Flow<List<ListedActivityDTO>> = map {
    it?.recommendedActivities ?: emptyList()
}
