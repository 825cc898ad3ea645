/*
 * Turns a JSON object into an OrganisationDTO and back, mapping each snake_case key to a
 * constructor argument through adapters obtained once from the Moshi instance. fromJson matches
 * keys by index against options and keeps each value in a local variable. After the object ends it
 * calls either the plain constructor or a defaults constructor found by reflection, depending on
 * whether locations and social_links both appeared. That constructor is cached in constructorRef,
 * the only state shared between calls, and toJson writes all ten keys in a fixed order.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes OrganisationDTO as a JSON object with snake_case names. id, name, locations and
 * socialLinks reject an explicit JSON null; the other fields accept it.
 */
class OrganisationDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganisationDTO>() {
    @Volatile
    private var constructorRef: Constructor<OrganisationDTO>? = null

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * must keep this order; reordering would put values into the wrong fields.
     */
    private val options: Options =
        Options.of(
            "id",
            "image",
            "description",
            "locations",
            "name",
            "opening_hours",
            "email",
            "phone",
            "social_links",
            "website",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "id",
        )

    /**
     * One instance serves image, description, email, phone and website, and each of them keeps an
     * explicit JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "image",
        )
    private val locationListAdapter: JsonAdapter<List<LocationDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LocationDTO::class.java,
            ),
            emptySet(),
            "locations",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val openingHoursAdapter: JsonAdapter<OpeningHoursDTO?> =
        moshi.adapter(
            OpeningHoursDTO::class.java,
            emptySet(),
            "opening_hours",
        )

    private val socialLinkListAdapter: JsonAdapter<List<SocialLinkDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SocialLinkDTO::class.java,
            ),
            emptySet(),
            "social_links",
        )

    override fun fromJson(reader: JsonReader): OrganisationDTO {
        var id: Int? = null
        var image: String? = null
        var description: String? = null
        var locations: List<LocationDTO>? = null
        var name: String? = null
        var openingHours: OpeningHoursDTO? = null
        var email: String? = null
        var phone: String? = null
        var socialLinks: List<SocialLinkDTO>? = null
        var website: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and leaves the name unread, hence skipName before
            // skipValue below; a key seen twice is overwritten by its later value.
            when (reader.selectName(options)) {
                0 ->
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    locations =
                        locationListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locations", "locations", reader)
                    // 3 is the index of locations among the constructor parameters (id, image,
                    // description, locations), so clearing it tells the defaults constructor to
                    // keep the list that was read.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 ->
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )
                5 -> openingHours = openingHoursAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                7 -> phone = nullableStringAdapter.fromJson(reader)
                8 -> {
                    socialLinks =
                        socialLinkListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("social_links", "social_links", reader)
                    // Bit 8 is the position of socialLinks among the constructor parameters.
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> website = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, reading locations leaves -9 and reading social_links as well leaves
        // -265, which equals ~(8 or 256), so both lists are known non-null and the casts below
        // hold; with only locations read, mask0 stays -9, the test fails and socialLinks takes its
        // default. Bits for parameters without defaults stay set and the defaults constructor
        // ignores them.
        if (mask0 == ((1 shl 3) or (1 shl 8)).inv()) {
            // All defaulted parameters were present
            return OrganisationDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                image = image,
                description = description,
                locations = locations as List<LocationDTO>,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                openingHours = openingHours,
                email = email,
                phone = phone,
                socialLinks = socialLinks as List<SocialLinkDTO>,
                website = website,
            )
        } else {
            // Use the synthetic defaults constructor for missing parameters
            val localConstructor: Constructor<OrganisationDTO> =
                this.constructorRef ?: OrganisationDTO::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    OpeningHoursDTO::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the parameter order given to getDeclaredConstructor; an absent list
            // is passed as null and replaced by its default because its bit in mask0 is still set,
            // and the trailing null fills the marker parameter. id and name are checked first, so
            // a missing one throws missingProperty before any object is built.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                image,
                description,
                locations,
                name ?: throw Util.missingProperty("name", "name", reader),
                openingHours,
                email,
                phone,
                socialLinks,
                website,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrganisationDTO?,
    ) {
        // A null DTO is refused rather than written as JSON null; callers that may pass null need
        // the nullSafe() wrapper named in the message.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written for every value, in the same order as options; a null field is
        // handed to its adapter as null, so whether it appears depends on the writer's null
        // handling.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("locations")
        locationListAdapter.toJson(writer, value.locations)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("opening_hours")
        openingHoursAdapter.toJson(writer, value.openingHours)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("social_links")
        socialLinkListAdapter.toJson(writer, value.socialLinks)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value.website)
        writer.endObject()
    }

    /**
     * Capacity 37 is exactly 21 characters of prefix, 15 of the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("OrganisationDTO").append(')') }
}
