package app.dao

import app.cache.ActivityEntity
import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.ActivityDTO

interface ActivityRepository {
	/**
	 * The Flow may emit null, so collectors must handle a missing activity.
	 */
	fun observeActivity(id: Int): Flow<ActivityEntity?>

	fun observeActivities(): Flow<List<ActivityEntity>>

	suspend fun saveActivity(activity: ActivityDTO)
}
