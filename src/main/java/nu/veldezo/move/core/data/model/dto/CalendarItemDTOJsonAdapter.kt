/*
 * Converts between JSON objects with snake_case keys and CalendarItemDTO through Moshi. fromJson
 * reads each known key into a nullable local, using a delegate adapter per field type. It then
 * builds the object directly when sports was seen. Otherwise it goes through the reflective
 * default-arguments constructor cached in constructorRef. mask0 carries whether sports is still
 * missing from the read loop to that choice. toJson writes the ten keys back in one fixed order
 * with the same delegates.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class CalendarItemDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarItemDTO>() {
  /**
   * The order of these names fixes the indices that selectName returns, so each when branch in
   * fromJson must match its position here: id is 0 and sports is 9.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "activity_id", "activity_name", "start_date", "end_date",
      "organization_name", "image", "subscribed", "available_spots", "sports")

  /**
   * One Int adapter is shared by id, activity_id and available_spots, and stringAdapter is
   * likewise shared by activity_name and organization_name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "activity_name")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start_date")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "image")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "subscribed")

  private val listOfSportDTOAdapter: JsonAdapter<List<SportDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SportDTO::class.java),
      emptySet(), "sports")

  @Volatile
  private var constructorRef: Constructor<CalendarItemDTO>? = null

  override fun fromJson(reader: JsonReader): CalendarItemDTO {
    val result: CalendarItemDTO
    // A set bit i means constructor parameter i still needs its default, and -1 sets every bit.
    // Only sports, parameter 9, has a default, so reading it clears bit 9 (value 512): -1 with 512
    // cleared is 0xfffffdff.
    var mask0 = -1
    reader.beginObject()
    var id0: Int? = null
    var activityId0: Int? = null
    var activityName0: String? = null
    var startDate0: ZonedDateTime? = null
    var endDate0: ZonedDateTime? = null
    var organizationName0: String? = null
    var image0: String? = null
    var subscribed0: Boolean? = null
    var availableSpots0: Int? = null
    var sports0: List<SportDTO>? = null
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any key not listed;
      // a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        // Required fields throw at once on an explicit JSON null; a key that never appears is
        // caught after the loop by missingProperty.
        0 -> id0 = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)

        1 -> activityId0 = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activity_id", "activity_id", reader)

        2 -> activityName0 = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activity_name", "activity_name", reader)

        3 -> startDate0 = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("start_date", "start_date", reader)

        4 -> endDate0 = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("end_date", "end_date", reader)

        5 -> organizationName0 = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("organization_name", "organization_name", reader)

        // image has neither a null check nor a missing check, so an absent key and JSON null both
        // end as null.
        6 ->
          image0 = nullableStringAdapter.fromJson(reader)

        7 -> subscribed0 = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscribed", "subscribed", reader)

        8 -> availableSpots0 = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("available_spots", "available_spots", reader)

        9 -> {
          sports0 = listOfSportDTOAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sports", "sports", reader)
          // sports is present, so its default value is not needed
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        -1 -> {
          // Extra keys are dropped together with their values, including nested objects, so they
          // do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when sports was read, so sports0 is non-null here and the cast
    // holds. Without sports, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffdff.toInt()) {
      result = CalendarItemDTO(id = id0 ?: throw
              Util.missingProperty("id", "id", reader), activityId =
              activityId0 ?: throw Util.missingProperty("activity_id", "activity_id", reader),
          activityName = activityName0 ?: throw
              Util.missingProperty("activity_name", "activity_name", reader),
          startDate = startDate0 ?: throw
              Util.missingProperty("start_date", "start_date", reader), endDate =
              endDate0 ?: throw Util.missingProperty("end_date", "end_date", reader),
          organizationName = organizationName0 ?: throw
              Util.missingProperty("organization_name", "organization_name", reader),
          image = image0, subscribed =
              subscribed0 ?: throw Util.missingProperty("subscribed", "subscribed", reader),
          availableSpots = availableSpots0 ?: throw
              Util.missingProperty("available_spots", "available_spots", reader), sports =
              sports0 as List<SportDTO>
      )
    } else {
      // sports is absent: use the synthetic default-arguments constructor, looked up once.
      val localConstructor = this.constructorRef ?: CalendarItemDTO::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java,
        ZonedDateTime::class.java,
        ZonedDateTime::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
         // The constructor looked up above takes the ten values, then mask0 (-1, so sports gets
         // its default empty list), then a null marker. Its parameter types must match
         // CalendarItemDTO's order, with primitive classes for Int and Boolean. Required fields
         // throw here just as in the direct branch.
         result = localConstructor.newInstance(
            id0 ?: throw Util.missingProperty("id", "id", reader),
            activityId0 ?: throw Util.missingProperty("activity_id", "activity_id", reader),
            activityName0 ?: throw Util.missingProperty("activity_name", "activity_name", reader),
            startDate0 ?: throw Util.missingProperty("start_date", "start_date", reader),
            endDate0 ?: throw Util.missingProperty("end_date", "end_date", reader),
            organizationName0 ?: throw
                Util.missingProperty("organization_name", "organization_name", reader),
            image0,
            subscribed0 ?: throw Util.missingProperty("subscribed", "subscribed", reader),
            availableSpots0 ?: throw
                Util.missingProperty("available_spots", "available_spots", reader),
            sports0,
            mask0,
            null
      )
    }

    return result
  }

  /**
   * A null value is refused; callers that may hold null must wrap the adapter with nullSafe().
   * Keys use the same names fromJson reads, so the output is readable by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: CalendarItemDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("activity_id")
    intAdapter.toJson(writer, value.activityId)
    writer.name("activity_name")
    stringAdapter.toJson(writer, value.activityName)
    writer.name("start_date")
    zonedDateTimeAdapter.toJson(writer, value.startDate)
    writer.name("end_date")
    zonedDateTimeAdapter.toJson(writer, value.endDate)
    writer.name("organization_name")
    stringAdapter.toJson(writer, value.organizationName)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("subscribed")
    booleanAdapter.toJson(writer, value.subscribed)
    writer.name("available_spots")
    intAdapter.toJson(writer, value.availableSpots)
    writer.name("sports")
    listOfSportDTOAdapter.toJson(writer, value.sports)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 15 for
   * CalendarItemDTO and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(",
        "CalendarItemDTO", ")") }
}
