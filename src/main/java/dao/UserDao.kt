package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.sportid.data.model.User

/** The `user` table of SportIdDatabase: one row per signed-in account. */
@Dao
interface UserDao {

    /** Keeps [user], replacing the row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUser(user: User)

    /** Forgets every stored account (logout). */
    @Query("DELETE FROM user")
    suspend fun clear()
}
