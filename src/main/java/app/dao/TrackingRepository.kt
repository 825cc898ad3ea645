/*
 * Declares storage for tracked activities. A day query emits a list of activities, but a week
 * query emits at most one activity. There are also methods to upload, save, update by timestamp,
 * delete by id and sync.
 */
package app.dao

import app.cache.ActivityEntity
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

interface TrackingRepository {

	fun observeActivitiesForDay(day: ZonedDateTime): Flow<List<ActivityEntity>>

	fun observeActivitiesForWeek(startTime: ZonedDateTime): Flow<ActivityEntity?>

	suspend fun uploadActivities(activities: List<ActivityEntity>)

	suspend fun saveTrackingPayload(activity: ActivityEntity)

	suspend fun updateActivity(id: ZonedDateTime): ActivityEntity?

	suspend fun deleteActivity(id: Int)

	suspend fun syncTracking()
}
