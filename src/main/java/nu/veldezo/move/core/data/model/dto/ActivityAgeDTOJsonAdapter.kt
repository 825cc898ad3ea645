/*
 * Moshi adapter that reads and writes ActivityAgeDTO as a JSON object with integer fields from and
 * to. fromJson matches names against a prebuilt options table and skips unknown keys. It throws
 * Moshi errors for a null value or an absent field. toJson writes from, then to, and rejects a
 * null value.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityAgeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityAgeDTO>() {
    /**
     * selectName returns the index in this list: 0 for from, 1 for to, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    /**
     * One Int adapter serves both fields; the "from" argument only labels this adapter in
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "from")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ActivityAgeDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ActivityAgeDTO {
        var from: Int? = null
        var to: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails at once, e.g. {"from":null,"to":3} throws unexpectedNull for
                // from.
                0 -> from = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                1 -> to = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
            }
        }
        reader.endObject()
        // An absent key fails only after the object is closed, e.g. {"to":3} throws
        // missingProperty for from.
        val result = ActivityAgeDTO(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ActivityAgeDTO?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe(), which handles null before this method is
            // called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from")
        intAdapter.toJson(writer, value_.from)
        writer.name("to")
        intAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}
