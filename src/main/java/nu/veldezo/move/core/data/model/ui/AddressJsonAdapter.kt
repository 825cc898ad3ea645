/*
 * Converts an Address to and from a JSON object with five string keys, all required and none
 * allowed to be null. Reading gathers each known key into a nullable local, skips unknown keys,
 * and builds the Address only after the object closes, so the keys may come in any order. Writing
 * puts out the five keys in a fixed order through one shared String adapter.
 */
package nu.veldezo.move.core.data.model.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the 0 to 4
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "number",
        "postalCode", "street")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "city")

    override fun fromJson(reader: JsonReader): Address {
        var city: String? = null
        var country: String? = null
        var number: String? = null
        var postalCode: String? = null
        var street: String? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, because each branch overwrites its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once with an exception naming the key,
                // without waiting for the end of the object.
                0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                1 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                        "country", reader)
                2 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "number", reader)
                3 -> postalCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("postalCode", "postalCode", reader)
                4 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
                        "street", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so that the next selectName starts
                    // at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never read leaves its local null and fails here; an extra key never
        // fails.
        return Address(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode",
                    reader),
            street = street ?: throw Util.missingProperty("street", "street", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        // Only non-null values are written; a nullable Address needs the nullSafe wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the exact length of "GeneratedJsonAdapter(Address)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')')
    }
}
