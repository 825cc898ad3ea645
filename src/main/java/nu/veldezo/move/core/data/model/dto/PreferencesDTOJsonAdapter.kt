/*
 * Converts between PreferencesDTO and a JSON object keyed group_size, location, personality,
 * sports and training_type, each value going through an adapter obtained once from the Moshi
 * instance. fromJson keeps each recognised value in a local, skips unknown keys, and builds the
 * DTO after endObject. Sports is the only field that must be present and non-null. toJson writes
 * all five keys in options order.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreferencesDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreferencesDTO>() {
    private val options: Options =
        Options.of(
            "group_size",
            "location",
            "personality",
            "sports",
            "training_type",
        )

    /**
     * The adapters for group size, location, personality and training type accept JSON null, and a
     * null value and an absent key both end as null in the DTO.
     */
    private val groupSizeAdapter: JsonAdapter<TrainingGroupSize?> =
        moshi.adapter(
            TrainingGroupSize::class.java,
            emptySet(),
            "group_size",
        )

    private val locationAdapter: JsonAdapter<TrainingLocation?> =
        moshi.adapter(
            TrainingLocation::class.java,
            emptySet(),
            "location",
        )

    private val personalityAdapter: JsonAdapter<SportPersonality?> =
        moshi.adapter(
            SportPersonality::class.java,
            emptySet(),
            "personality",
        )

    /**
     * An explicit null list is refused by the check in fromJson, while an empty array gives an
     * empty list, which is accepted.
     */
    private val sportsAdapter: JsonAdapter<List<SportDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SportDTO::class.java,
            ),
            emptySet(),
            "sports",
        )

    private val trainingTypeAdapter: JsonAdapter<TrainingType?> =
        moshi.adapter(
            TrainingType::class.java,
            emptySet(),
            "training_type",
        )

    override fun fromJson(reader: JsonReader): PreferencesDTO {
        var groupSize: TrainingGroupSize? = null
        var location: TrainingLocation? = null
        var personality: SportPersonality? = null
        var sports: List<SportDTO>? = null
        var trainingType: TrainingType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers equal positions in options; an unmatched key returns -1 with the name
            // still unread, so it is skipped together with its value. A repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> groupSize = groupSizeAdapter.fromJson(reader)
                1 -> location = locationAdapter.fromJson(reader)
                2 -> personality = personalityAdapter.fromJson(reader)
                3 ->
                    sports =
                        sportsAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("sports", "sports", reader)

                4 -> trainingType = trainingTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"sports": []} yields a DTO with an empty list and four nulls, while {}
        // throws missingProperty for sports.
        return PreferencesDTO(
            groupSize = groupSize,
            location = location,
            personality = personality,
            sports = sports ?: throw Util.missingProperty("sports", "sports", reader),
            trainingType = trainingType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PreferencesDTO?,
    ) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("group_size")
        groupSizeAdapter.toJson(writer, value.groupSize)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("personality")
        personalityAdapter.toJson(writer, value.personality)
        writer.name("sports")
        sportsAdapter.toJson(writer, value.sports)
        writer.name("training_type")
        trainingTypeAdapter.toJson(writer, value.trainingType)
        writer.endObject()
    }

    /**
     * 36 = 21 + 14 + 1, the exact length of the returned text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("PreferencesDTO")
        append(')')
    }
}
