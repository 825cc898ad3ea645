/*
 * Declares activity storage: watch one activity by id or all activities, save one, or clear
 * everything.
 */
package app.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.ActivityDTO

interface ActivityRepository {
	fun observeActivity(id: Int): Flow<ActivityDTO?>

	fun observeActivities(): Flow<List<ActivityDTO>>

	suspend fun saveActivity(activity: ActivityDTO)

	suspend fun clear()
}
