package nu.veldezo.sportid.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import country.Country
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

/** The signed-in SportID account, as the server sends it and as the `user` table keeps it. */
@Entity(tableName = "user")
@JsonClass(generateAdapter = true)
data class User(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    @ColumnInfo(name = "date_of_birth") val dateOfBirth: Date?,
    val email: String?,
    val country: Country?,
    val gender: Gender?,
    val avatar: Images,
    val age: Int?,
)
