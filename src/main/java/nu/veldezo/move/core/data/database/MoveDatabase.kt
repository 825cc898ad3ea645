package nu.veldezo.move.core.data.database

import app.dao.ActivityRepository
import app.dao.CategoryRepository
import app.dao.CategorySynchronizer
import app.dao.FilterRepository
import app.dao.LocationRepository
import app.dao.NotificationRepository
import app.dao.OrganisationRepository
import app.dao.ProfileRepository
import app.dao.SessionRepository
import app.dao.SportRepository
import app.dao.TrackingRepository

import androidx.room.RoomDatabase

/**
 * Room implements these abstract accessors; each returns a DAO bound to this database instance, so
 * callers obtain data access only through it.
 */
abstract class MoveDatabase : RoomDatabase() {

    abstract fun sportRepository(): SportRepository

    abstract fun trackingRepository(): TrackingRepository

    abstract fun activityRepository(): ActivityRepository

    abstract fun categoryRepository(): CategoryRepository

    abstract fun categorySynchronizer(): CategorySynchronizer

    abstract fun filterRepository(): FilterRepository

    abstract fun locationRepository(): LocationRepository

    abstract fun notificationRepository(): NotificationRepository

    abstract fun organisationRepository(): OrganisationRepository

    abstract fun profileRepository(): ProfileRepository

    abstract fun sessionRepository(): SessionRepository
}
