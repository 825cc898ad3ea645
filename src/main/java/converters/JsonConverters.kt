package converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import nu.veldezo.move.core.data.model.dto.CategoryDTO
import nu.veldezo.move.core.data.model.dto.LocationDTO
import nu.veldezo.move.core.data.model.dto.OrganisationDTO
import nu.veldezo.move.core.data.model.dto.SportDTO

/**
 * Type converters of the Move database: nested DTOs and lists are stored as JSON text written by
 * [moshi], dates as UTC text of fixed width, so that comparing the text compares the instants.
 * The DAOs also use [moshi] directly for the other nested types.
 */
@ProvidedTypeConverter
class JsonConverters(@JvmField val moshi: Moshi) {

    private val dateTimeFormat = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSSXXX")

    private fun <T> listAdapter(type: Class<T>): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, type))

    @TypeConverter
    fun fromCategoryList(value: List<CategoryDTO>?): String? = value?.let { listAdapter(CategoryDTO::class.java).toJson(it) }

    @TypeConverter
    fun toCategoryList(value: String?): List<CategoryDTO>? = value?.let { listAdapter(CategoryDTO::class.java).fromJson(it) }

    @TypeConverter
    fun fromSports(value: List<SportDTO>?): String? = value?.let { listAdapter(SportDTO::class.java).toJson(it) }

    @TypeConverter
    fun toSportList(value: String?): List<SportDTO>? = value?.let { listAdapter(SportDTO::class.java).fromJson(it) }

    @TypeConverter
    fun toLocation(value: String?): LocationDTO? = value?.let { moshi.adapter(LocationDTO::class.java).fromJson(it) }

    @TypeConverter
    fun toOrganisation(value: String?): OrganisationDTO? = value?.let { moshi.adapter(OrganisationDTO::class.java).fromJson(it) }

    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): String? = value?.withZoneSameInstant(ZoneOffset.UTC)?.format(dateTimeFormat)

    @TypeConverter
    fun toZonedDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it, dateTimeFormat) }
}
