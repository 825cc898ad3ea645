/*
 * Converts SaveableFilter to and from a JSON object with Moshi, using one name per property.
 * fromJson walks the object once and sends each known name through the sub-adapter for its type.
 * For each property it sees, it clears one bit of a mask. After the object closes, the mask picks
 * either the primary constructor or a cached constructor that fills unseen properties with their
 * defaults. toJson writes all fifteen names in the same fixed order with the same sub-adapters,
 * which are resolved once from the Moshi instance and shared by properties of the same type.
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

@Suppress("INAPPLICABLE_JVM_NAME", "unused", "PropertyName", "RedundantVisibilityModifier")
public class SaveableFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SaveableFilter>()
{
    /**
     * Index order is bit order: the name at index n clears bit n of mask0, so reordering or
     * inserting a name means changing the matching mask constants below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "sports", "dateRange", "timeRange", "categories",
                                                                                                                                                            "organisations", "distance", "location", "difficulty", "isFree", "isWithFriends", "isSuitableForDisability",
                                                                                                                                                            "minimumRating", "activityDuration", "age")

    /**
     * Shared by query and distance; the adapter is nullable, so a JSON null is kept as null rather
     * than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "query")

    /**
     * Shared by sports, categories and organisations.
     */
    private val filterableItemListAdapter: JsonAdapter<List<FilterableItemDTO>?> = moshi.adapter<List<FilterableItemDTO>?>(Types.newParameterizedType(MutableList::class.java, FilterableItemDTO::class.java), emptySet(), "sports")

    /**
     * Pair is imported as Range, so the range adapters are whatever adapter the Moshi instance
     * supplies for Pair with the given type arguments.
     */
    private val dateRangeAdapter: JsonAdapter<Range<LocalDate, LocalDate>?> = moshi.adapter<Range<LocalDate, LocalDate>?>(Types.newParameterizedType(Range::class.java, LocalDate::class.java,
                                                                                                                                                                                                                                                                                                                                                                                                           LocalDate::class.java), emptySet(), "dateRange")

    private val timeRangeAdapter: JsonAdapter<Range<LocalTime, LocalTime>?> = moshi.adapter<Range<LocalTime, LocalTime>?>(Types.newParameterizedType(Range::class.java, LocalTime::class.java, LocalTime::class.java), emptySet(), "timeRange")

    /**
     * Shared by location, minimumRating and age.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "location")

    private val difficultyListAdapter: JsonAdapter<List<ActivityDifficulty>?> = moshi.adapter<List<ActivityDifficulty>?>(Types.newParameterizedType(MutableList::class.java, ActivityDifficulty::class.java), emptySet(), "difficulty")

    /**
     * Shared by isFree, isWithFriends and isSuitableForDisability.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isFree")

    private val integerRangeAdapter: JsonAdapter<Range<Int, Int>?> = moshi.adapter<Range<Int, Int>?>(Types.newParameterizedType(Range::class.java, Int::class.javaObjectType, Int::class.javaObjectType), emptySet(), "activityDuration")

    /**
     * Caches the defaulting constructor after its first reflective lookup; two threads may both
     * look it up, but both store an equivalent constructor, so the race only repeats a lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SaveableFilter>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(SaveableFilter)"

    /**
     * All locals start as null, and a name that appears more than once keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): SaveableFilter
    {
        var query: String? = null
        var sports: List<FilterableItemDTO>? = null
        var dateRange: Range<LocalDate, LocalDate>? = null
        var timeRange: Range<LocalTime, LocalTime>? = null
        var categories: List<FilterableItemDTO>? = null
        var organisations: List<FilterableItemDTO>? = null
        var distance: String? = null
        var location: Int? = null
        var difficulty: List<ActivityDifficulty>? = null
        var isFree: Boolean? = null
        var isWithFriends: Boolean? = null
        var isSuitableForDisability: Boolean? = null
        var minimumRating: Int? = null
        var activityDuration: Range<Int, Int>? = null
        var age: Int? = null
        // Each property read clears its bit; bits still set tell the constructor to use the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext())
        {
            // selectName returns the index of the name in options, or -1 for a name not listed
            // there.
            when (reader.selectName(this.options))
            {
                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                {
                    // Any value read clears the bit, including an explicit JSON null, so a null in
                    // the JSON overrides the property's default while an absent name keeps it.
                    query = this.stringAdapter.fromJson(reader)

                    // 0xFFFFFFFE is every bit except bit 0; each later branch clears the bit equal
                    // to its own index, up to bit 14 for age.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 ->
                {
                    sports = this.filterableItemListAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 ->
                {
                    dateRange = this.dateRangeAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 ->
                {
                    timeRange = this.timeRangeAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 ->
                {
                    categories = this.filterableItemListAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 ->
                {
                    organisations = this.filterableItemListAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 ->
                {
                    distance = this.stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 ->
                {
                    location = this.integerAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 ->
                {
                    difficulty = this.difficultyListAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 ->
                {
                    isFree = this.booleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 ->
                {
                    isWithFriends = this.booleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 ->
                {
                    isSuitableForDisability = this.booleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 ->
                {
                    minimumRating = this.integerAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 ->
                {
                    activityDuration = this.integerRangeAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 ->
                {
                    age = this.integerAdapter.fromJson(reader)

                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFF8000 has bits 0 to 14 clear and all higher bits set, so it matches only when all
        // fifteen names were read and no default is needed. With only query and age present, mask0
        // is 0xFFFFBFFE and bits 1 to 13 stay set, so the else branch runs.
        if (mask0 == 0xFFFF8000.toInt())
        {
            return SaveableFilter(
                    query, sports, dateRange, timeRange, categories, organisations, distance, location, difficulty, isFree,
                    isWithFriends, isSuitableForDisability, minimumRating, activityDuration, age,
            )
        }

        else
        {
            val localConstructor = this.constructorRef

            // The signature is the fifteen property types, then an Int for the mask, then the
            // default-constructor marker. Set bits in mask0 tell that constructor which parameters
            // to replace with their defaults, and the trailing null fills the marker slot.
            return (localConstructor ?: SaveableFilter::class.java.getDeclaredConstructor(String::class.java, List::class.java, Range::class.java, Range::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaObjectType, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, Range::class.java, Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                    query, sports, dateRange, timeRange, categories, organisations, distance, location, difficulty, isFree,
                    isWithFriends, isSuitableForDisability, minimumRating, activityDuration, age, mask0, null,
            )
        }
    }

    /**
     * Writes every property name in options order and passes each value, null included, to its
     * sub-adapter; whether a null name and value reach the output depends on the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: SaveableFilter?)
    {
        // A null SaveableFilter is rejected, so callers that need to write null must use the
        // nullSafe wrapper.
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        this.stringAdapter.toJson(writer, value.query)
        writer.name("sports")
        this.filterableItemListAdapter.toJson(writer, value.sports)
        writer.name("dateRange")
        this.dateRangeAdapter.toJson(writer, value.dateRange)
        writer.name("timeRange")
        this.timeRangeAdapter.toJson(writer, value.timeRange)
        writer.name("categories")
        this.filterableItemListAdapter.toJson(writer, value.categories)
        writer.name("organisations")
        this.filterableItemListAdapter.toJson(writer, value.organisations)
        writer.name("distance")
        this.stringAdapter.toJson(writer, value.distance)
        writer.name("location")
        this.integerAdapter.toJson(writer, value.location)
        writer.name("difficulty")
        this.difficultyListAdapter.toJson(writer, value.difficulty)
        writer.name("isFree")
        this.booleanAdapter.toJson(writer, value.isFree)
        writer.name("isWithFriends")
        this.booleanAdapter.toJson(writer, value.isWithFriends)
        writer.name("isSuitableForDisability")
        this.booleanAdapter.toJson(writer, value.isSuitableForDisability)
        writer.name("minimumRating")
        this.integerAdapter.toJson(writer, value.minimumRating)
        writer.name("activityDuration")
        this.integerRangeAdapter.toJson(writer, value.activityDuration)
        writer.name("age")
        this.integerAdapter.toJson(writer, value.age)
        writer.endObject()
    }
}
