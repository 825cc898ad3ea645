/*
 * Converts a JSON object with up to fifteen snake_case filter keys into an ActivityFilterQuery and
 * back. Each key's position in options is used twice in fromJson: to pick the value adapter and to
 * pick the bit of mask to clear. So the order of options, the when branches and the constructor
 * arguments must stay aligned. If every key is present, the public constructor is called.
 * Otherwise the Kotlin default-argument constructor is looked up by reflection once, cached in
 * constructorRef, and told through mask which arguments to default.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.LocalTime
import kotlin.Pair as Range

class ActivityFilterQueryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityFilterQuery>() {

    /**
     * Index i in this list is both when branch i in fromJson and bit i of mask, so inserting a key
     * in the middle shifts every later index and bit.
     */
    private val options = JsonReader.Options.of(
        "categories",
        "sports",
        "date_range",
        "time_range",
        "query",
        "organizations",
        "distance",
        "location",
        "difficulty",
        "is_free",
        "is_with_friends",
        "is_suitable_for_disability",
        "minimum_rating",
        "activity_duration",
        "age",
    )

    /**
     * One adapter serves categories, sports and organizations, since all three are lists of boxed
     * Int.
     */
    private val intListAdapter = moshi.adapter<List<Int>>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "categories"
    )
    /**
     * The date and time ranges are kotlin.Pair, imported as Range. The Moshi instance passed in
     * has to supply adapters for these Pair types, or the lookup here fails.
     */
    private val dateRangeAdapter = moshi.adapter<Range<LocalDate, LocalDate>>(
        Types.newParameterizedType(Range::class.java, LocalDate::class.java, LocalDate::class.java), emptySet(), "date_range"
    )
    private val timeRangeAdapter = moshi.adapter<Range<LocalTime, LocalTime>>(
        Types.newParameterizedType(Range::class.java, LocalTime::class.java, LocalTime::class.java), emptySet(), "time_range"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "query")
    /**
     * Boxed Int, shared by location, minimumRating and age, so these can hold null.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "location")
    private val difficultyAdapter = moshi.adapter<List<ActivityDifficulty>>(
        Types.newParameterizedType(List::class.java, ActivityDifficulty::class.java), emptySet(), "difficulty"
    )
    /**
     * Serves isFree, isWithFriends and isSuitableForDisability as boxed Boolean, so each can be
     * null.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "is_free")
    private val durationRangeAdapter = moshi.adapter<Range<Int, Int>>(
        Types.newParameterizedType(Range::class.java, Int::class.javaObjectType, Int::class.javaObjectType), emptySet(), "activity_duration"
    )

    @Volatile
    private var constructorRef: Constructor<ActivityFilterQuery>? = null

    /**
     * Reads one object into nullable locals, then builds the result through one of two
     * constructors, depending on which keys appeared. A key given more than once keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): ActivityFilterQuery {
        var categories: List<Int>? = null
        var sports: List<Int>? = null
        var dateRange: Range<LocalDate, LocalDate>? = null
        var timeRange: Range<LocalTime, LocalTime>? = null
        var query: String? = null
        var organizations: List<Int>? = null
        var distance: String? = null
        var location: Int? = null
        var difficulty: List<ActivityDifficulty>? = null
        var isFree: Boolean? = null
        var isWithFriends: Boolean? = null
        var isSuitableForDisability: Boolean? = null
        var minimumRating: Int? = null
        var activityDuration: Range<Int, Int>? = null
        var age: Int? = null
        // Starts with all bits set, and reading key i clears bit i, so a set bit among the low
        // fifteen marks a key that never appeared. For example, if only query (index 4) arrives,
        // mask ends as 0xFFFFFFEF: bits 0–3 and 5–14 stay set, and those fourteen arguments take
        // their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside options without consuming it, so that branch
            // skips the name before skipping its value.
            when (reader.selectName(options)) {
                // An explicit JSON null still clears the bit, so a key present with null passes
                // null rather than the default.
                0 -> { categories = intListAdapter.fromJson(reader); mask = mask and 0xFFFFFFFEu.toInt() }
                1 -> { sports = intListAdapter.fromJson(reader); mask = mask and 0xFFFFFFFDu.toInt() }
                2 -> { dateRange = dateRangeAdapter.fromJson(reader); mask = mask and 0xFFFFFFFBu.toInt() }
                3 -> { timeRange = timeRangeAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7u.toInt() }
                4 -> { query = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFEFu.toInt() }
                5 -> { organizations = intListAdapter.fromJson(reader); mask = mask and 0xFFFFFFDFu.toInt() }
                6 -> { distance = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFBFu.toInt() }
                7 -> { location = integerAdapter.fromJson(reader); mask = mask and 0xFFFFFF7Fu.toInt() }
                8 -> { difficulty = difficultyAdapter.fromJson(reader); mask = mask and 0xFFFFFEFFu.toInt() }
                9 -> { isFree = booleanAdapter.fromJson(reader); mask = mask and 0xFFFFFDFFu.toInt() }
                10 -> { isWithFriends = booleanAdapter.fromJson(reader); mask = mask and 0xFFFFFBFFu.toInt() }
                11 -> { isSuitableForDisability = booleanAdapter.fromJson(reader); mask = mask and 0xFFFFF7FFu.toInt() }
                12 -> { minimumRating = integerAdapter.fromJson(reader); mask = mask and 0xFFFFEFFFu.toInt() }
                13 -> { activityDuration = durationRangeAdapter.fromJson(reader); mask = mask and 0xFFFFDFFFu.toInt() }
                14 -> { age = integerAdapter.fromJson(reader); mask = mask and 0xFFFFBFFFu.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Every property was read, so no defaults are needed
        if (mask == 0xFFFF8000u.toInt()) {
            return ActivityFilterQuery(
                categories, sports, dateRange, timeRange, query,
                organizations, distance, location, difficulty,
                isFree, isWithFriends, isSuitableForDisability,
                minimumRating, activityDuration, age,
            )
        }
        // Absent properties get their defaults through the synthetic constructor
        var ref = constructorRef
        // The parameters are the fifteen property types, then a primitive int for the mask and the
        // marker type, which is the shape of Kotlin's default-argument constructor.
        // getDeclaredConstructor throws if these types do not match.
        if (ref == null) {
            ref = ActivityFilterQuery::class.java.getDeclaredConstructor(
                List::class.java, List::class.java,
                Range::class.java, Range::class.java,
                String::class.java, List::class.java,
                String::class.java, Int::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType, Range::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }
        // The constructor substitutes defaults wherever mask has a set bit. The trailing null
        // fills the marker parameter.
        return ref.newInstance(
            categories, sports, dateRange, timeRange,
            query, organizations, distance, location,
            difficulty, isFree, isWithFriends, isSuitableForDisability,
            minimumRating, activityDuration, age,
            mask, null,
        )
    }

    /**
     * Writes all fifteen keys in options order. A null object is rejected instead of being written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ActivityFilterQuery?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("categories"); intListAdapter.toJson(writer, value.categories)
        writer.name("sports"); intListAdapter.toJson(writer, value.sports)
        writer.name("date_range"); dateRangeAdapter.toJson(writer, value.dateRange)
        writer.name("time_range"); timeRangeAdapter.toJson(writer, value.timeRange)
        writer.name("query"); stringAdapter.toJson(writer, value.query)
        writer.name("organizations"); intListAdapter.toJson(writer, value.organizations)
        writer.name("distance"); stringAdapter.toJson(writer, value.distance)
        writer.name("location"); integerAdapter.toJson(writer, value.location)
        writer.name("difficulty"); difficultyAdapter.toJson(writer, value.difficulty)
        writer.name("is_free"); booleanAdapter.toJson(writer, value.isFree)
        writer.name("is_with_friends"); booleanAdapter.toJson(writer, value.isWithFriends)
        writer.name("is_suitable_for_disability"); booleanAdapter.toJson(writer, value.isSuitableForDisability)
        writer.name("minimum_rating"); integerAdapter.toJson(writer, value.minimumRating)
        writer.name("activity_duration"); durationRangeAdapter.toJson(writer, value.activityDuration)
        writer.name("age"); integerAdapter.toJson(writer, value.age)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActivityFilterQuery)"
}
