/*
 * Reads and writes AddressDTO as a JSON object with the keys city, country, number, postal_code
 * and street, all through one String adapter. fromJson collects each key into a nullable local and
 * requires all five before building the result. toJson writes the same five keys in the same
 * order.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressDTO>() {

    /**
     * The position of each key here is the index selectName returns and the branch it selects in
     * fromJson.
     */
    private val options = JsonReader.Options.of("city", "country", "number", "postal_code", "street")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "city")

    /**
     * A key present with JSON null fails at once with unexpectedNull, while a key that never
     * appears fails after the object ends with missingProperty. Unknown keys are skipped, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AddressDTO {
        var city: String? = null
        var country: String? = null
        var number: String? = null
        var postalCode: String? = null
        var street: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> country = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("country", "country", reader)
                2 -> number = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                3 -> postalCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postal_code", "postal_code", reader)
                4 -> street = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("street", "street", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so when both city and street are absent
        // the error names city.
        return AddressDTO(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postal_code", "postal_code", reader),
            street = street ?: throw Util.missingProperty("street", "street", reader),
        )
    }

    /**
     * A null AddressDTO throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AddressDTO?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("city"); stringAdapter.toJson(writer, value.city)
        writer.name("country"); stringAdapter.toJson(writer, value.country)
        writer.name("number"); stringAdapter.toJson(writer, value.number)
        writer.name("postal_code"); stringAdapter.toJson(writer, value.postalCode)
        writer.name("street"); stringAdapter.toJson(writer, value.street)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressDTO)"
}
