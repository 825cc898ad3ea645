/*
 * Maps a failed call's JSON body to NetworkError and back. fromJson matches error_title,
 * error_code and errors by position in options, skips every other key and builds NetworkError with
 * code left at its default. toJson writes the three keys, nulls included, and omits code, so a
 * non-zero code is lost when written and read back.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes the error body of a failed call. Every key may be absent or null; code is not
 * part of the body and keeps its default.
 */
class NetworkErrorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkError>() {
    /**
     * The positions 0 to 2 here are the branches of fromJson; changing the order mismatches
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_title", "error_code", "errors")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorTitle")

    /**
     * javaObjectType asks for the boxed Integer adapter, so an explicit null error_code reads as
     * null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    /**
     * Built for Map<String, List<String>>, the per-field message lists, e.g. {"email":["taken"]}.
     */
    private val nullableErrorsAdapter: JsonAdapter<Map<String, List<String>>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java),
        ),
        emptySet(),
        "errors",
    )

    override fun fromJson(reader: JsonReader): NetworkError {
        var errorTitle: String? = null
        var errorCode: Int? = null
        var errors: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the last value kept.
            when (reader.selectName(options)) {
                0 -> errorTitle = nullableStringAdapter.fromJson(reader)
                1 -> errorCode = nullableIntAdapter.fromJson(reader)
                2 -> errors = nullableErrorsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // code is not passed, so every parsed error carries 0 until the caller copies it into
        // another instance.
        return NetworkError(errorTitle = errorTitle, errorCode = errorCode, errors = errors)
    }

    override fun toJson(writer: JsonWriter, value: NetworkError?) {
        if (value == null) {
            // Writing null requires nullSafe(); called directly, this throws.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_title")
        nullableStringAdapter.toJson(writer, value.errorTitle)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value.errorCode)
        writer.name("errors")
        nullableErrorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkError)"
}
