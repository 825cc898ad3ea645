package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkerLocationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MarkerLocationDTO>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson. Reordering
     * this list breaks the when branches below.
     */
    private val options = JsonReader.Options.of(
        "location_id", "organization_id", "icon", "latitude",
        "longitude", "activity_amount"
    )

    private val locationIdAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
        "location_id")

    /**
     * Uses the boxed Integer type rather than primitive int, so a JSON null for organizationId
     * reads as null instead of failing.
     */
    private val organisationIdAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "organization_id")

    /**
     * The name argument only labels errors. One adapter per type is shared, so latitudeAdapter
     * also reads longitude and locationIdAdapter also reads activityAmount.
     */
    private val iconAdapter = moshi.adapter<Icon>(Icon::class.java, emptySet(), "icon")

    private val latitudeAdapter = moshi.adapter<Double>(Double::class.java, emptySet(),
        "latitude")

    /**
     * Fields start as null so that absence can be detected after the loop. An explicit null on a
     * required key throws straight away (unexpectedNull). A missing key throws only after the
     * object is closed (missingProperty). organizationId may be absent or null. If a key repeats,
     * the last value wins.
     */
    override fun fromJson(reader: JsonReader): MarkerLocationDTO {
        var locationId: Int? = null
        var organisationId: Int? = null
        var icon: Icon? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var activityAmount: Int? = null

        reader.beginObject()
        // Keys may arrive in any order, because each one is matched by name rather than position.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    locationId = locationIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("location_id", "location_id", reader)

                1 ->
                    organisationId = organisationIdAdapter.fromJson(reader)

                2 ->
                    icon = iconAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)

                3 ->
                    latitude = latitudeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                4 ->
                    longitude = latitudeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                5 ->
                    activityAmount = locationIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activity_amount", "activity_amount", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before required fields are checked. A missing-property
        // error therefore reports the reader position after the object.
        reader.endObject()
        return MarkerLocationDTO(
            locationId = locationId
                ?: throw Util.missingProperty("location_id", "location_id", reader),
            organizationId = organisationId,
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            activityAmount = activityAmount
                ?: throw Util.missingProperty("activity_amount", "activity_amount", reader)
        )
    }

    /**
     * Always writes all six keys in a fixed order. A null value is rejected here unless the
     * adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MarkerLocationDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("location_id")
        locationIdAdapter.toJson(writer, value.locationId)
        writer.name("organization_id")
        organisationIdAdapter.toJson(writer, value.organizationId)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("latitude")
        latitudeAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        latitudeAdapter.toJson(writer, value.longitude)
        writer.name("activity_amount")
        locationIdAdapter.toJson(writer, value.activityAmount)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: "GeneratedJsonAdapter(" (21) + "MarkerLocationDTO" (17) +
     * ")" (1).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MarkerLocationDTO").append(')')
    }
}
