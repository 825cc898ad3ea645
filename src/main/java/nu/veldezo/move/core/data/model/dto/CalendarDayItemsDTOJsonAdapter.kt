/*
 * Converts CalendarDayItemsDTO to and from a JSON object holding a date and a sessions list,
 * handing each value to an adapter obtained from the given Moshi instance. Both keys are required
 * and non-null on read, and both are always written.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class CalendarDayItemsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarDayItemsDTO>() {

    private val options = JsonReader.Options.of("date", "sessions")
    /**
     * The Moshi instance has to provide adapters for LocalDate and for lists of CalendarItemDTO,
     * or constructing this adapter fails.
     */
    private val dateAdapter = moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "date")
    private val sessionsAdapter = moshi.adapter<List<CalendarItemDTO>>(
        Types.newParameterizedType(List::class.java, CalendarItemDTO::class.java), emptySet(), "sessions"
    )

    /**
     * A null value for either key throws unexpectedNull during the loop. A missing key throws
     * missingProperty after endObject, with date checked first.
     */
    override fun fromJson(reader: JsonReader): CalendarDayItemsDTO {
        var date: LocalDate? = null
        var sessions: List<CalendarItemDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> sessions = sessionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessions", "sessions", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return CalendarDayItemsDTO(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            sessions = sessions ?: throw Util.missingProperty("sessions", "sessions", reader),
        )
    }

    /**
     * A null argument throws NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CalendarDayItemsDTO?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date"); dateAdapter.toJson(writer, value.date)
        writer.name("sessions"); sessionsAdapter.toJson(writer, value.sessions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CalendarDayItemsDTO)"
}
