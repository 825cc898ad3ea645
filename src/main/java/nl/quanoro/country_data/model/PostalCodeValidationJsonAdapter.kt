/*
 * Reads and writes a PostalCodeValidation as a JSON object whose country code travels under the
 * snake_case name "country_code". The two names may arrive in either order: fromJson holds each
 * value in a local until the object ends and only then builds the result, while toJson writes
 * country_code before regex. One String adapter serves both fields.
 */
package nl.quanoro.country_data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes a PostalCodeValidation. country_code and regex are required. */
class PostalCodeValidationJsonAdapter(moshi: Moshi) : JsonAdapter<PostalCodeValidation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country_code", "regex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countryCode")

    override fun fromJson(reader: JsonReader): PostalCodeValidation {
        var countryCode: String? = null
        var regex: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps "country_code" to 0 and "regex" to 1; any other name gives -1, and
            // its value is skipped unread.
            when (reader.selectName(options)) {
                0 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                1 -> regex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "regex", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each error names the Kotlin property and the JSON name. Example: {"regex":"x"} has no
        // country_code, so it fails with missingProperty for countryCode and country_code.
        return PostalCodeValidation(
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            regex = regex ?: throw Util.missingProperty("regex", "regex", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PostalCodeValidation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("regex")
        stringAdapter.toJson(writer, value.regex)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostalCodeValidation)"
}
