package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import app.country.CountryData
import com.squareup.moshi.Moshi
import country.Country
import java.util.Date
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

/**
 * Column forms of the SportID user's fields: a gender by its key, a country by its alpha2 code, a
 * date as epoch milliseconds and the avatar as its JSON. Handed to Room by the database builder.
 */
@ProvidedTypeConverter
class MoshiTypeConverter(val moshi: Moshi) {

    @TypeConverter
    fun fromGender(gender: Gender?): String? = gender?.key

    /** The first gender with this key; an unknown key gives null. */
    @TypeConverter
    fun toGender(key: String?): Gender? = Gender.values().firstOrNull { it.key == key }

    @TypeConverter
    fun fromCountry(country: Country?): String? = country?.alpha2

    @TypeConverter
    fun toCountry(code: String?): Country? = code?.let { CountryData.findCountry(it) }

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }

    @TypeConverter
    fun fromImages(images: Images): String = moshi.adapter(Images::class.java).toJson(images)

    @TypeConverter
    fun toImages(json: String): Images = moshi.adapter(Images::class.java).nonNull().fromJson(json)!!
}
