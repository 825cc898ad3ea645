/*
 * Room database base class with one abstract accessor for each DAO or repository type from
 * app.dao. Room generates the subclass that implements these accessors. Callers get the database
 * instance, then fetch the accessor they need from it.
 */
package nu.veldezo.move.core.data.database

import app.dao.ActivityRepository
import app.dao.CategoryDao
import app.dao.CategorySynchronizer
import app.dao.FilterDao
import app.dao.LocationRepository
import app.dao.NotificationRepository
import app.dao.OrganisationRepository
import app.dao.ProfileDao
import app.dao.SessionDao
import app.dao.SportDao
import app.dao.TrackingRepository

import androidx.room.RoomDatabase

/**
 * Declared abstract so that Room's generated subclass can supply the body of each accessor.
 */
abstract class MoveDatabase : RoomDatabase() {

    abstract fun sportDao(): SportDao

    abstract fun trackingRepository(): TrackingRepository

    abstract fun activityRepository(): ActivityRepository

    abstract fun categoryDao(): CategoryDao

    abstract fun categorySynchronizer(): CategorySynchronizer

    abstract fun filterDao(): FilterDao

    abstract fun locationRepository(): LocationRepository

    abstract fun notificationRepository(): NotificationRepository

    abstract fun organisationRepository(): OrganisationRepository

    abstract fun profileDao(): ProfileDao

    abstract fun sessionDao(): SessionDao
}
