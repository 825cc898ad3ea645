/*
 * Converts AuthToken to and from JSON with one non-null string adapter for both tokens. fromJson
 * walks the object's keys, reading token and refresh_token and skipping any other key. An explicit
 * null value fails while reading, and a key that never appears fails after endObject. toJson
 * writes both keys from the stored values.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes an AuthToken. token and refresh_token are both required. */
class AuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AuthToken>() {
    /**
     * Position 0 is token (apiToken) and 1 is refresh_token; the when in fromJson depends on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "refresh_token")

    /**
     * The non-null String adapter is why a null read below counts as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiToken")

    override fun fromJson(reader: JsonReader): AuthToken {
        // Null locals record keys not yet seen, which the missingProperty checks test after the
        // loop.
        var apiToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, e.g. apiToken and token.
                0 -> apiToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiToken", "token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthToken(
            apiToken = apiToken ?: throw Util.missingProperty("apiToken", "token", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthToken?) {
        // Writing a null AuthToken needs nullSafe(); without it this throws.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.apiToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthToken)"
}
