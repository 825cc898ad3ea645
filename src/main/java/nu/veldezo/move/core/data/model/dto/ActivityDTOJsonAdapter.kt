/*
 * Converts ActivityDTO to and from JSON with Moshi, mapping snake_case keys such as is_accessible
 * and price_in_cents onto the DTO's properties. fromJson reads keys in any order into nullable
 * locals and hands each value to a per-type adapter. It also tracks in a bitmask whether
 * categories and sport arrived. After the object closes, it either calls the normal constructor
 * or, when one of those two was absent, a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes every property back under the same keys in a fixed order.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * All nested adapters are resolved once from the given Moshi here, so a type Moshi cannot adapt
 * fails when this adapter is built rather than on the first parse.
 */
class ActivityDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDTO>() {

    @Volatile
    private var constructorRef: Constructor<ActivityDTO>? = null

    /**
     * Key order here fixes the indices returned by selectName, so the when branches in fromJson
     * must keep the same numbering; for example "is_accessible" is index 7 and "price_in_cents"
     * index 14.
     */
    private val options = JsonReader.Options.of(
        "id", "categories", "description", "image", "location", "name", "notes", "is_accessible",
        "difficulty", "gender", "age_range", "organization", "sport", "upcoming_session",
        "price_in_cents"
    )
    private val idAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val categoriesAdapter = moshi.adapter<List<CategoryDTO>>(
        Types.newParameterizedType(List::class.java, CategoryDTO::class.java),
        emptySet(), "categories"
    )
    /**
     * Shared by description, image and notes, which are all nullable strings, so a JSON null
     * yields null for them rather than an error.
     */
    private val descriptionAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "description")
    private val locationAdapter = moshi.adapter<LocationDTO?>(LocationDTO::class.java, emptySet(),
        "location")
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val isAccessibleAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "is_accessible")
    private val difficultyAdapter = moshi.adapter<ActivityDifficulty?>(
        ActivityDifficulty::class.java, emptySet(), "difficulty")
    private val genderAdapter = moshi.adapter<ActivityGender>(ActivityGender::class.java,
        emptySet(), "gender")
    private val ageRangeAdapter = moshi.adapter<ActivityAgeDTO?>(ActivityAgeDTO::class.java,
        emptySet(), "age_range")
    private val organizationAdapter = moshi.adapter<OrganisationDTO>(OrganisationDTO::class.java,
        emptySet(), "organization")
    private val sportAdapter = moshi.adapter<List<SportDTO>>(
        Types.newParameterizedType(List::class.java, SportDTO::class.java),
        emptySet(), "sport")
    private val upcomingSessionAdapter = moshi.adapter<UpcomingSessionDTO?>(
        UpcomingSessionDTO::class.java, emptySet(), "upcoming_session")
    /**
     * Uses the boxed Integer type so a JSON null leaves priceInCents null, unlike id, which
     * fromJson rejects when null.
     */
    private val priceInCentsAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "price_in_cents")

    /**
     * A repeated key keeps its last value. Required properties (id, name, is_accessible, gender,
     * organization) throw unexpectedNull on an explicit null and missingProperty if the object
     * ends without them.
     */
    override fun fromJson(reader: JsonReader): ActivityDTO {
        var id: Int? = null
        var categories: List<CategoryDTO>? = null
        var description: String? = null
        var image: String? = null
        var location: LocationDTO? = null
        var name: String? = null
        var notes: String? = null
        var isAccessible: Boolean? = null
        var difficulty: ActivityDifficulty? = null
        var gender: ActivityGender? = null
        var ageRange: ActivityAgeDTO? = null
        var organization: OrganisationDTO? = null
        var sport: List<SportDTO>? = null
        var upcomingSession: UpcomingSessionDTO? = null
        var priceInCents: Int? = null
        // Bits cleared here mark the defaulted properties that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                    reader)

                1 -> {
                    categories = categoriesAdapter.fromJson(reader) ?: throw unexpectedNull("categories",
                        "categories", reader)
                    // Clears bit 1, matching categories as the second constructor parameter: -1
                    // becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> description = descriptionAdapter.fromJson(reader)
                3 ->  image = descriptionAdapter.fromJson(reader)
                4 -> location = locationAdapter.fromJson(reader)
                5 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                    reader)

                6 -> notes = descriptionAdapter.fromJson(reader)
                7 -> isAccessible = isAccessibleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("is_accessible", "is_accessible", reader)

                8 -> difficulty = difficultyAdapter.fromJson(reader)
                9 -> gender = genderAdapter.fromJson(reader) ?: throw unexpectedNull("gender",
                    "gender", reader)

                10 -> ageRange = ageRangeAdapter.fromJson(reader)
                11 -> organization = organizationAdapter.fromJson(reader)
                    ?: throw unexpectedNull("organization", "organization", reader)

                12 -> {
                    sport = sportAdapter.fromJson(reader) ?: throw unexpectedNull("sport", "sport",
                        reader)
                    // Clears bit 12, matching sport as the thirteenth constructor parameter; with
                    // categories also read, mask0 becomes 0xffffeffd.
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> upcomingSession = upcomingSessionAdapter.fromJson(reader)
                14 -> priceInCents = priceInCentsAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key and its whole value, including any nested object or array,
                    // are discarded so parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when both categories and sport were read, e.g. -1 and 0xfffffffd and
        // 0xffffefff gives 0xffffeffd. Every argument is then known, and the list casts below
        // cannot fail because both values were checked non-null when read.
        if (mask0 == 0xffffeffd.toInt()) {
            return ActivityDTO(
                id = id ?: throw missingProperty("id", "id", reader),
                categories = categories as List<CategoryDTO>,
                description = description,
                image = image,
                location = location,
                name = name ?: throw missingProperty("name", "name", reader),
                notes = notes,
                isAccessible = isAccessible
                    ?: throw missingProperty("is_accessible", "is_accessible", reader),
                difficulty = difficulty,
                gender = gender ?: throw missingProperty("gender", "gender", reader),
                ageRange = ageRange,
                organization = organization ?: throw missingProperty("organization", "organization",
                    reader),
                sport = sport as List<SportDTO>,
                upcomingSession = upcomingSession,
                priceInCents = priceInCents
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<ActivityDTO> = this.constructorRef
                ?: ActivityDTO::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, List::class.java, String::class.java,
                    String::class.java, LocationDTO::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    ActivityDifficulty::class.java, ActivityGender::class.java,
                    ActivityAgeDTO::class.java, OrganisationDTO::class.java, List::class.java,
                    UpcomingSessionDTO::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The fifteen property values are followed by mask0, so the constructor applies
            // defaults for the bits still set, and then by null for the marker parameter. Required
            // properties are checked first and throw missingProperty if absent.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                categories,
                description,
                image,
                location,
                name ?: throw missingProperty("name", "name", reader),
                notes,
                isAccessible ?: throw missingProperty("is_accessible", "is_accessible", reader),
                difficulty,
                gender ?: throw missingProperty("gender", "gender", reader),
                ageRange,
                organization ?: throw missingProperty("organization", "organization", reader),
                sport,
                upcomingSession,
                priceInCents,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all fifteen keys in options order, nullable ones included; whether a null value is
     * written or its key dropped depends on the writer's serializeNulls setting. A null
     * ActivityDTO is rejected with an exception before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: ActivityDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("image")
        descriptionAdapter.toJson(writer, value_.image)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("notes")
        descriptionAdapter.toJson(writer, value_.notes)
        writer.name("is_accessible")
        isAccessibleAdapter.toJson(writer, value_.isAccessible)
        writer.name("difficulty")
        difficultyAdapter.toJson(writer, value_.difficulty)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("age_range")
        ageRangeAdapter.toJson(writer, value_.ageRange)
        writer.name("organization")
        organizationAdapter.toJson(writer, value_.organization)
        writer.name("sport")
        sportAdapter.toJson(writer, value_.sport)
        writer.name("upcoming_session")
        upcomingSessionAdapter.toJson(writer, value_.upcomingSession)
        writer.name("price_in_cents")
        priceInCentsAdapter.toJson(writer, value_.priceInCents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityDTO)"
}
