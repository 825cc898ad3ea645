/*
 * Converts OpeningHoursDTO to and from a JSON object keyed by lowercase weekday names, each
 * holding a list of strings. fromJson matches keys by their index in options and assigns the
 * matching day, leaving unseen days null, so no key is required. toJson writes the seven keys from
 * monday to sunday. A single list adapter, resolved once from Moshi at construction, reads and
 * writes every day.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OpeningHoursDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHoursDTO>() {
    private val options = JsonReader.Options.of(
        "monday", "tuesday", "wednesday", "thursday",
        "friday", "saturday", "sunday"
    )

    /**
     * MutableList::class.java and List::class.java both map to java.util.List, so this requests an
     * adapter for List<String>; "monday" only labels errors.
     */
    private val listAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(), "monday"
    )

    /**
     * No day is required: a missing key leaves that day null, an unknown key is skipped and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OpeningHoursDTO {
        var monday: List<String>? = null
        var tuesday: List<String>? = null
        var wednesday: List<String>? = null
        var thursday: List<String>? = null
        var friday: List<String>? = null
        var saturday: List<String>? = null
        var sunday: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows, so whatever the list adapter returns, null included, is
                // stored.
                0 -> monday = listAdapter.fromJson(reader)

                1 -> tuesday = listAdapter.fromJson(reader)

                2 -> wednesday = listAdapter.fromJson(reader)

                3 -> thursday = listAdapter.fromJson(reader)

                4 -> friday = listAdapter.fromJson(reader)

                5 -> saturday = listAdapter.fromJson(reader)

                6 -> sunday = listAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} therefore yields a DTO with all seven days null.
        return OpeningHoursDTO(
            monday = monday,
            tuesday = tuesday,
            wednesday = wednesday,
            thursday = thursday,
            friday = friday,
            saturday = saturday,
            sunday = sunday
        )
    }

    override fun toJson(writer: JsonWriter, value: OpeningHoursDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("monday")
        listAdapter.toJson(writer, value.monday)
        writer.name("tuesday")
        listAdapter.toJson(writer, value.tuesday)
        writer.name("wednesday")
        listAdapter.toJson(writer, value.wednesday)
        writer.name("thursday")
        listAdapter.toJson(writer, value.thursday)
        writer.name("friday")
        listAdapter.toJson(writer, value.friday)
        writer.name("saturday")
        listAdapter.toJson(writer, value.saturday)
        writer.name("sunday")
        listAdapter.toJson(writer, value.sunday)
        writer.endObject()
    }

    /**
     * The capacity is the exact length of the result: 21 + 15 + 1 = 37 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OpeningHoursDTO").append(')')
    }
}
