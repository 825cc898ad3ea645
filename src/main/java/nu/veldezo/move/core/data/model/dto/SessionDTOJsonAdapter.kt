/*
 * Converts SessionDTO to and from JSON with snake_case names, for example mapping activity_id to
 * activityId. fromJson reads the object in one pass and rejects an explicit null for a non-null
 * property straight away. After the object closes, it throws for any required property that never
 * appeared. Only teacher and externalUrl are tracked in a mask; when either is absent, a cached
 * constructor that applies their defaults is used instead of the primary one. toJson writes all
 * eleven names back in the order of options.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Moshi adapter for SessionDTO. id, activityId, endDate, startDate and subscribed are required.
 * An explicit null fails while reading, and an absent name fails after the object ends.
 */
@Suppress("INAPPLICABLE_JVM_NAME", "unused", "PropertyName", "RedundantVisibilityModifier")
public class SessionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SessionDTO>()
{
    /**
     * Index order matters: teacher is 9 and externalUrl is 10, which match the mask bits cleared
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "activity_id", "description", "end_date", "location",
                                                                                                                                                            "price_in_cents", "start_date", "subscribed", "available_spots", "teacher", "external_url")

    /**
     * Shared by id and activityId. A JSON null still comes back as null and is turned into an
     * error below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Shared by description and externalUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                                                                                                          emptySet(), "description")

    /**
     * Shared by endDate and startDate; a null result is rejected at each read.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "end_date")

    /**
     * Nullable, so a JSON null location is stored as null.
     */
    private val locationAdapter: JsonAdapter<LocationDTO?> = moshi.adapter<LocationDTO?>(LocationDTO::class.java, emptySet(), "location")

    /**
     * Shared by priceInCents and availableSpots, both nullable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
                                                                                                                                                        emptySet(), "price_in_cents")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "subscribed")

    private val teacherAdapter: JsonAdapter<TeacherDTO?> = moshi.adapter<TeacherDTO?>(TeacherDTO::class.java, emptySet(), "teacher")

    /**
     * Holds the defaulting constructor once it is first looked up, so the reflection is done once
     * per adapter; volatile so that other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<SessionDTO>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(SessionDTO)"

    /**
     * Each local starts as null, so a required property still null after the loop is known to be
     * absent; a repeated name keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): SessionDTO
    {
        var id: Int? = null
        var activityId: Int? = null
        var description: String? = null
        var endDate: ZonedDateTime? = null
        var location: LocationDTO? = null
        var priceInCents: Int? = null
        var startDate: ZonedDateTime? = null
        var subscribed: Boolean? = null
        var availableSpots: Int? = null
        var teacher: TeacherDTO? = null
        var externalUrl: String? = null
        // Bits of mask0 that stay set mark the defaulted properties (teacher, externalUrl) as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext())
        {
            // Unknown names map to -1 and are skipped along with their values.
            when (reader.selectName(this.options))
            {
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                {
                    // An explicit JSON null for a required property fails here with the reader's
                    // path, before the rest of the object is read.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id", "id", reader,
                    )
                }

                1 ->
                {
                    activityId =
                        this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "activity_id", "activity_id", reader,
                        )
                }

                2 ->
                {
                    // description has no mask bit because it has no default: an absent name and a
                    // JSON null both leave it null, and it is passed as null to either
                    // constructor.
                    description = this.stringAdapter.fromJson(reader)
                }

                3 ->
                {
                    endDate = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "end_date", "end_date", reader,
                    )
                }

                4 ->
                {
                    location = this.locationAdapter.fromJson(reader)
                }

                5 ->
                {
                    priceInCents = this.nullableIntAdapter.fromJson(reader)
                }

                6 ->
                {
                    startDate = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "start_date", "start_date", reader,
                    )
                }

                7 ->
                {
                    subscribed =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "subscribed", "subscribed", reader,
                        )
                }

                8 ->
                {
                    availableSpots = this.nullableIntAdapter.fromJson(reader)
                }

                9 ->
                {
                    teacher = this.teacherAdapter.fromJson(reader)

                    // Clears bit 9 even when the value is a JSON null, so an explicit null teacher
                    // is passed as given rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 ->
                {
                    externalUrl = this.stringAdapter.fromJson(reader)

                    // Clears bit 10 for externalUrl.
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF9FF is all bits set except 9 and 10. It matches only when both teacher and
        // externalUrl were read, so the primary constructor needs no defaults.
        if (mask0 == 0xFFFFF9FF.toInt())
        {
            // Required properties are checked only here, after endObject. Arguments are evaluated
            // left to right, so the first absent one in parameter order, starting with id, is the
            // one reported by missingProperty.
            return SessionDTO(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    activityId ?: throw Util.missingProperty("activity_id", "activity_id", reader),
                    description, endDate ?: throw Util.missingProperty("end_date", "end_date", reader), location, priceInCents,
                    startDate ?: throw Util.missingProperty("start_date", "start_date", reader), subscribed ?: throw Util.missingProperty(
                            "subscribed",
                            "subscribed", reader,
                    ), availableSpots, teacher,
                    externalUrl,
            )
        }

        else
        {
            // Reads the cache into a local once so that the null check and the use see the same
            // value.
            val localConstructor = this.constructorRef

            // The signature is the eleven property types, with Int::class.java and
            // Boolean::class.java for the non-null primitives, followed by an Int for the mask and
            // the marker. For example, JSON with external_url but no teacher leaves mask0 at
            // 0xFFFFFBFF; bit 9 is still set, so teacher takes its default of null.
            return (localConstructor ?: SessionDTO::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, String::class.java, ZonedDateTime::class.java, LocationDTO::class.java, Int::class.javaObjectType, ZonedDateTime::class.java, Boolean::class.java, Int::class.javaObjectType, TeacherDTO::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    activityId ?: throw Util.missingProperty("activity_id", "activity_id", reader),
                    description, endDate ?: throw Util.missingProperty("end_date", "end_date", reader), location, priceInCents,
                    startDate ?: throw Util.missingProperty("start_date", "start_date", reader), subscribed ?: throw Util.missingProperty(
                            "subscribed",
                            "subscribed", reader,
                    ), availableSpots, teacher,
                    externalUrl, mask0, null,
            )
        }
    }

    /**
     * Writes all eleven snake_case names in options order, handing nullable values to their
     * sub-adapters even when they are null.
     */
    public override fun toJson(writer: JsonWriter, value: SessionDTO?)
    {
        // A null SessionDTO is refused; nullSafe() is the way to write a nullable value.
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("activity_id")
        this.intAdapter.toJson(writer, value.activityId)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("end_date")
        this.zonedDateTimeAdapter.toJson(writer, value.endDate)
        writer.name("location")
        this.locationAdapter.toJson(writer, value.location)
        writer.name("price_in_cents")
        this.nullableIntAdapter.toJson(writer, value.priceInCents)
        writer.name("start_date")
        this.zonedDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("subscribed")
        this.booleanAdapter.toJson(writer, value.subscribed)
        writer.name("available_spots")
        this.nullableIntAdapter.toJson(writer, value.availableSpots)
        writer.name("teacher")
        this.teacherAdapter.toJson(writer, value.teacher)
        writer.name("external_url")
        this.stringAdapter.toJson(writer, value.externalUrl)
        writer.endObject()
    }
}
