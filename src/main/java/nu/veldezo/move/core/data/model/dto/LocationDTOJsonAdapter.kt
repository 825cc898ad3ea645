/*
 * Converts LocationDTO to and from JSON, mapping opening_hours to openingHours and reading every
 * other key under its property name. fromJson collects fields in any order and skips unknown keys,
 * then requires id, address, latitude and longitude and builds the object through the primary
 * constructor. LocationDTO declares no defaults, so no mask or reflective constructor is needed.
 * toJson writes all eight keys in a fixed order.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDTO>() {

    /**
     * The order must match the when branches in fromJson: selectName returns the position of the
     * matched key, or -1 for any other key.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "address", "latitude", "longitude", "notes",
        "organization", "opening_hours"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    /**
     * One nullable String adapter serves both name and notes.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    private val addressAdapter = moshi.adapter<AddressDTO>(AddressDTO::class.java, emptySet(), "address")
    /**
     * Shared by latitude and longitude, since both are plain Double values.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")
    private val organizationAdapter =
        moshi.adapter<OrganisationDTO?>(OrganisationDTO::class.java, emptySet(), "organization")
    private val openingHoursAdapter =
        moshi.adapter<OpeningHoursDTO?>(OpeningHoursDTO::class.java, emptySet(), "opening_hours")

    override fun fromJson(reader: JsonReader): LocationDTO {
        var id: Int? = null
        var name: String? = null
        var address: AddressDTO? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var notes: String? = null
        var organization: OrganisationDTO? = null
        var openingHours: OpeningHoursDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The required fields (id, address, latitude, longitude) throw unexpectedNull when
                // the key holds JSON null, and missingProperty after the loop when the key never
                // appears; a value of 0 or 0.0 is accepted because only null is checked.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                2 -> address = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)

                3 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                4 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                // notes, organization and openingHours treat null and absence the same way.
                5 -> notes = stringAdapter.fromJson(reader)
                6 -> organization = organizationAdapter.fromJson(reader)
                7 -> openingHours = openingHoursAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // By this point each required local is either set or triggers a throw, so an object is
        // built only from complete input.
        return LocationDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            address = address ?: throw Util.missingProperty("address", "address", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            notes = notes,
            organization = organization,
            openingHours = openingHours
        )
    }


    /**
     * A null value throws rather than writing JSON null; nullable properties such as name and
     * notes are passed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: LocationDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("notes")
        stringAdapter.toJson(writer, value.notes)
        writer.name("organization")
        organizationAdapter.toJson(writer, value.organization)
        writer.name("opening_hours")
        openingHoursAdapter.toJson(writer, value.openingHours)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"LocationDTO"})"
}
