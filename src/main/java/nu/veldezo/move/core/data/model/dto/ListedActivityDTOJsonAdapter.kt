/*
 * Converts ListedActivityDTO to and from JSON objects whose keys are snake_case forms of the
 * property names. fromJson reads keys in any order into locals and skips unknown ones, then
 * requires id, name and sport. A bit mask records whether location appeared, and that decides
 * between the plain constructor and Kotlin's defaults constructor. toJson writes all seven keys in
 * a fixed order.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListedActivityDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ListedActivityDTO>() {
    @Volatile
    private var constructorRef: Constructor<ListedActivityDTO>? = null

    /**
     * Each key's position here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; adding or reordering keys means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "id", "image", "name", "organization_name", "sport", "upcoming_session", "location"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val imageAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "image")
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val sportAdapter = moshi.adapter<List<SportDTO>>(
        Types.newParameterizedType(List::class.java, SportDTO::class.java),
        emptySet(),
        "sport"
    )

    private val upcomingSessionAdapter = moshi.adapter<UpcomingSessionDTO?>(UpcomingSessionDTO::class.java, emptySet(), "upcoming_session")
    private val locationAdapter = moshi.adapter<LocationDTO?>(LocationDTO::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): ListedActivityDTO {
        reader.beginObject()
        var id: Int? = null
        var image: String? = null
        var name: String? = null
        var organizationName: String? = null
        var sport: List<SportDTO>? = null
        var upcomingSession: UpcomingSessionDTO? = null
        var location: LocationDTO? = null
        // All bits start set, meaning every defaultable parameter takes its default; only bit 6,
        // for location, is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id throws unexpectedNull here, while a missing id key
                // is caught after the loop by missingProperty; name and sport work the same way.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> image = imageAdapter.fromJson(reader)
                2 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                // organization_name reuses the nullable String adapter made for image, since both
                // properties are String? with no qualifiers.
                3 -> organizationName = imageAdapter.fromJson(reader)
                4 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport", "sport", reader)
                5 -> upcomingSession = upcomingSessionAdapter.fromJson(reader)
                6 -> {
                    location = locationAdapter.fromJson(reader)
                    // Clearing bit 6 marks location as supplied even when its value is JSON null,
                    // so an explicit null goes through the plain constructor with location = null.
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // Worked example: -1 is 0xFFFFFFFF, and clearing bit 6 (0x40) gives 0xFFFFFFBF, so
        // equality means location was seen and the plain constructor can take every argument
        // directly.
        if (mask0 == 0xFFFFFFBF.toInt()) {
            return ListedActivityDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                image = image,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                organizationName = organizationName,
                sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
                upcomingSession = upcomingSession,
                location = location
            )
        } else {
            // "location" was absent: go through the synthetic defaults constructor, looked up once and cached
            val constructor = this.constructorRef ?: ListedActivityDTO::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                UpcomingSessionDTO::class.java,
                LocationDTO::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The synthetic constructor takes the mask after the real arguments, and a set bit 6
            // makes it use location's default instead of the value passed; the final null fills
            // the DEFAULT_CONSTRUCTOR_MARKER slot.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                image,
                name ?: throw Util.missingProperty("name", "name", reader),
                organizationName,
                sport ?: throw Util.missingProperty("sport", "sport", reader),
                upcomingSession,
                location,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; the message points to nullSafe() for that
     * case.
     */
    override fun toJson(writer: JsonWriter, value: ListedActivityDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("organization_name")
        imageAdapter.toJson(writer, value.organizationName)
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("upcoming_session")
        upcomingSessionAdapter.toJson(writer, value.upcomingSession)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ListedActivityDTO"})"
}
