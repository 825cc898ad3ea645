package nu.veldezo.sportid.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converter.MoshiTypeConverter
import dao.UserDao
import nu.veldezo.sportid.data.model.User

/** The SportID account store, database_sport_id.db: the signed-in user. Room builds SportIdDatabase_Impl. */
@Database(entities = [User::class], version = 4)
@TypeConverters(MoshiTypeConverter::class)
abstract class SportIdDatabase : RoomDatabase() {

    abstract val userDao: UserDao
}
