/*
 * Converts UpcomingSessionDTO to and from a JSON object keyed id, start_date, end_date and
 * available_spots. fromJson reads the keys in any order into locals and skips unknown ones. Once
 * the object closes, id and both dates must be present and non-null. available_spots is the one
 * optional key, and it gives a null availableSpots whether it is absent or null. toJson writes all
 * four keys in a fixed order and refuses a null value.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class UpcomingSessionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UpcomingSessionDTO>() {
    /**
     * The indices follow this order: 0 id, 1 start_date, 2 end_date, 3 available_spots, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "start_date", "end_date", "available_spots")
    /**
     * The primitive adapter is used for id. The boxed integerAdapter is used for availableSpots
     * so that a JSON null is accepted.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * This one adapter is shared by startDate and endDate.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start_date")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "available_spots")
    override fun fromJson(reader: JsonReader): UpcomingSessionDTO {
        // The locals start null, so after the loop null means the key never appeared. For
        // availableSpots it can also mean the value was JSON null.
        var sessionId: Int? = null
        var startDate: ZonedDateTime? = null
        var endDate: ZonedDateTime? = null
        var availableSpots: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> startDate = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start_date", "start_date", reader)
                2 -> endDate = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end_date", "end_date", reader)
                // There is no null check here: {"available_spots": null} and a missing key both
                // leave availableSpots null.
                3 -> availableSpots = this.integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name first and then value, so the loop can go on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id, startDate or endDate throws here. availableSpots is passed through as
        // it was read.
        return UpcomingSessionDTO(id = sessionId ?: throw Util.missingProperty("id", "id", reader), startDate = startDate ?: throw
        Util.missingProperty("start_date", "start_date", reader), endDate = endDate ?: throw Util.missingProperty("end_date", "end_date", reader),
            availableSpots = availableSpots
        )
    }

    override fun toJson(writer: JsonWriter, value: UpcomingSessionDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("start_date")
        this.zonedDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        this.zonedDateTimeAdapter.toJson(writer, value.endDate)
        writer.name("available_spots")
        // This goes through the boxed adapter, so a null availableSpots is accepted rather than
        // thrown on.
        this.integerAdapter.toJson(writer, value.availableSpots)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UpcomingSessionDTO"})"
    }
}
